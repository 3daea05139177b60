/*
 * Mutable pair of flags, processing and finished, both false until set; the setters are
 * independent, so nothing here stops both being true at once.
 */
package aimodel;

/**
 * Where the automatic removal stands: processing while it (or its guide) runs, finished after.
 */
public class AiModelStatus {
    private boolean processing;
    private boolean finished;

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
