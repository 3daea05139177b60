package com.baidu.paddle.lite;

/** Stand-in for Paddle-Lite's Tensor: float data in the shape last set by resize. */
public class Tensor {
    long[] shape = new long[0];
    float[] data = new float[0];

    public boolean resize(long[] dims) {
        shape = dims.clone();
        return true;
    }

    public boolean setData(float[] buf) {
        data = buf.clone();
        return true;
    }

    public float[] getFloatData() {
        return data.clone();
    }
}
