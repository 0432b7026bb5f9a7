/*
 * Tracks the byte offsets of one download. current is the index of the last byte written, so
 * getNextStart gives both the resume offset and the Range start.
 */
package com.mj.sdk.playsdk.download;

public class DownloadRange {
    private long start = 0;
    private long end = -1;
    private long current = -1;

    public DownloadRange() {
        super();
    }

    public DownloadRange(long start, long end) {
        super();
        this.start = start;
        this.end = end;
        // current = start - 1 means nothing is written yet; e.g. (0, 9999) resumes at byte 0.
        this.current = start - 1;
    }

    public long getStart() {
        return this.start;
    }

    public long getEnd() {
        return this.end;
    }

    public void setEnd(long value){
        this.end = value;
    }

    public long getCurrent() {
        return this.current;
    }

    public long getNextStart() {
        return this.current + 1;
    }

    public void addProgress(long byteCount) {
        this.current += byteCount;
    }

    public boolean isComplete() {
        // The end > 0 test keeps an unknown end (-1) from counting as complete.
        return this.end > 0 && this.current >= this.end;
    }

    @Override
    public String toString() {
        return "{startPos:" + this.start + ",currentPos:" + this.current + ",endPos:" + this.end + "}";
    }
}
