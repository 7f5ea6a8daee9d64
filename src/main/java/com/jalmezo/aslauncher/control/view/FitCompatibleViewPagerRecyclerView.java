package com.jalmezo.aslauncher.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.support.usage.XFunc1;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal pager over a RecyclerView: each item is a page as wide as the view holding a grid
 * of getSpanColumn x getSpanRow cells (its children, row by row). Left and right off a page's
 * edge go to the same row of the neighbouring page; the select indicators hear each new page.
 */
public class FitCompatibleViewPagerRecyclerView extends ZuiHorizontalRecyclerView {

    public interface IParameter {
        int getSpanColumn();

        int getSpanRow();
    }

    private IParameter parameter;
    private final List<XFunc1<Integer>> selectIndicators = new ArrayList<>();

    public FitCompatibleViewPagerRecyclerView(Context context) {
        super(context);
        init();
    }

    public FitCompatibleViewPagerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitCompatibleViewPagerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, ViewHolder child, int position, int subposition) {
                for (XFunc1<Integer> indicator : selectIndicators) {
                    indicator.call(position);
                }
            }
        });
    }

    public void setAdapter(Adapter adapter, IParameter parameter) {
        this.parameter = parameter;
        setAdapter(adapter);
    }

    public void addSelectIndicatior(XFunc1<Integer> indicator) {
        selectIndicators.add(indicator);
    }

    /**
     * The neighbouring pages are laid out too, so focus can go straight into them.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setExtraLayoutSpace(w);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View target = parameter == null || (direction != FOCUS_LEFT && direction != FOCUS_RIGHT)
                ? null : nextPageCell(focused, direction == FOCUS_RIGHT);
        return target != null ? target : super.focusSearch(focused, direction);
    }

    /**
     * The cell of the neighbouring page in the focused cell's row, when the focused cell is on the
     * page's edge in that direction; null otherwise.
     */
    private View nextPageCell(View focused, boolean right) {
        View page = findContainingItemView(focused);
        if (!(page instanceof ViewGroup)) {
            return null;
        }
        ViewGroup cells = (ViewGroup) page;
        int index = 0;
        while (index < cells.getChildCount() && !isDescendant(cells.getChildAt(index), focused)) {
            index++;
        }
        int columns = Math.max(1, parameter.getSpanColumn());
        int column = index % columns;
        if (index >= cells.getChildCount() || column != (right ? columns - 1 : 0)) {
            return null;
        }
        ViewHolder next = findViewHolderForAdapterPosition(getChildAdapterPosition(page) + (right ? 1 : -1));
        if (next == null || !(next.itemView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup nextCells = (ViewGroup) next.itemView;
        int row = Math.min(index / columns, Math.max(0, parameter.getSpanRow() - 1));
        ArrayList<View> focusables = new ArrayList<>();
        for (int i = Math.min(row * columns + (right ? 0 : columns - 1), nextCells.getChildCount() - 1); i >= 0 && focusables.isEmpty(); i--) {
            nextCells.getChildAt(i).addFocusables(focusables, right ? FOCUS_RIGHT : FOCUS_LEFT);
        }
        return focusables.isEmpty() ? null : focusables.get(0);
    }

    private static boolean isDescendant(View ancestor, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }
}
