package com.baidu.paddle.lite;

/** Stand-in for Paddle-Lite's MobileConfig: names the optimized (.nb) model file to load. */
public class MobileConfig {
    String modelFile;

    public void setModelFromFile(String modelFile) {
        this.modelFile = modelFile;
    }
}
