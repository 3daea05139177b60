package com.baidu.paddle.lite;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Stand-in for Paddle-Lite's PaddlePredictor running a matting model: it needs the model file to
 * be there, but computes the matte itself. Input 0 is a normalized RGB picture [1, 3, H, W]; output
 * 0 is its foreground alpha [1, 1, H, W]: 0 for the pixels joined to the picture's border whose
 * colour is near the border's mean colour, 1 for the rest.
 */
public class PaddlePredictor {
    private final Tensor input = new Tensor();
    private final Tensor output = new Tensor();

    private PaddlePredictor() {
    }

    public static PaddlePredictor createPaddlePredictor(MobileConfig config) {
        File model = config.modelFile == null ? null : new File(config.modelFile);
        if (model == null || model.length() == 0) {
            throw new IllegalStateException("Cannot load model " + config.modelFile);
        }
        return new PaddlePredictor();
    }

    /**
     * Every offset gives the same tensor here, and getOutput does the same, while Paddle-Lite
     * keeps one tensor for each model input and output.
     */
    public Tensor getInput(int offset) {
        return input;
    }

    public Tensor getOutput(int offset) {
        return output;
    }

    public boolean run() {
        int h = (int) input.shape[2];
        int w = (int) input.shape[3];
        int n = w * h;
        float[] rgb = input.data;
        // The border's mean colour, and how far its pixels spread from it.
        float[] mean = new float[3];
        int count = 0;
        for (int i = 0; i < n; i++) {
            if (!onBorder(i, w, h)) continue;
            for (int c = 0; c < 3; c++) mean[c] += rgb[c * n + i];
            count++;
        }
        for (int c = 0; c < 3; c++) mean[c] /= count;
        float spread = 0;
        for (int i = 0; i < n; i++) {
            if (onBorder(i, w, h)) spread += distance(rgb, n, i, mean);
        }
        float tolerance = 0.3f + 2 * spread / count;
        // Background: grown from the border through pixels near the border's colour.
        float[] alpha = new float[n];
        Arrays.fill(alpha, 1f);
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < n; i++) {
            if (onBorder(i, w, h) && distance(rgb, n, i, mean) < tolerance) {
                alpha[i] = 0f;
                queue.add(i);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int j : next) {
                if (j >= 0 && j < n && alpha[j] == 1f && distance(rgb, n, j, mean) < tolerance) {
                    alpha[j] = 0f;
                    queue.add(j);
                }
            }
        }
        output.resize(new long[]{1, 1, h, w});
        output.setData(alpha);
        return true;
    }

    private static boolean onBorder(int i, int w, int h) {
        int x = i % w;
        int y = i / w;
        return x == 0 || y == 0 || x == w - 1 || y == h - 1;
    }

    private static float distance(float[] rgb, int n, int i, float[] colour) {
        float sum = 0;
        for (int c = 0; c < 3; c++) {
            float d = rgb[c * n + i] - colour[c];
            sum += d * d;
        }
        return (float) Math.sqrt(sum);
    }
}
