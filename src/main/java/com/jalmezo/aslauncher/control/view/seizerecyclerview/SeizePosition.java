package com.jalmezo.aslauncher.control.view.seizerecyclerview;

/**
 * Where a bound item sits: in the whole RecyclerView (position) and inside its own SeizeAdapter
 * (sub position). The source positions count data items only; a SeizeAdapter has no header
 * rows, so they equal the raw ones.
 */
public class SeizePosition {

    private final int position;
    private final int sourcePosition;
    private final int subPosition;
    private final int subSourcePosition;

    public SeizePosition(int position, int sourcePosition, int subPosition, int subSourcePosition) {
        this.position = position;
        this.sourcePosition = sourcePosition;
        this.subPosition = subPosition;
        this.subSourcePosition = subSourcePosition;
    }

    public int getPosition() {
        return position;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public int getSubSourcePosition() {
        return subSourcePosition;
    }
}
