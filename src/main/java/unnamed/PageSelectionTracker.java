package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class PageSelectionTracker {
    public PageChangeCallback listener;
    public int currentPosition;
    public int previousPosition;
    public float lastPosition;
    public int itemCount;
    public int scrollState;
    public boolean suppressed;

    // true once a position has been deselected, false once it has been selected.
    public SparseBooleanArray notifiedPositions = new SparseBooleanArray();

    // Last offset dispatched for each position.
    public SparseArray<Float> positionOffsets = new SparseArray<>();

    public int getCurrentItem() {
        return currentPosition;
    }

    /**
     * Gets the scroll state.
     *
     * @return The current scroll state.
     */
    public int getScrollState() {
        return scrollState;
    }

    public void setCurrentItem(int position) {
        previousPosition = currentPosition;
        currentPosition = position;
        notifySelected(position);

        // Deselect every other position that has not been deselected yet.
        for (int i = 0; i < itemCount; i++) {
            if (i != currentPosition && !notifiedPositions.get(i)) {
                dispatchDeselected(i);
            }
        }
    }

    /**
     * Set a callback for changing.
     */
    public void setListener(PageChangeCallback listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;

        notifiedPositions.clear();
        positionOffsets.clear();
    }

    public void updateScrollOffset(int position, float positionOffset,
                                   int positionOffsetPixels) {
        float scrollPosition = position + positionOffset;
        boolean goingRight = lastPosition <= scrollPosition;

        // 0: idle
        if (scrollState != 0) {
            if (scrollPosition == lastPosition) {
                return;
            }

            // Page is currently in motion.
            int selectedPosition = position + 1;
            boolean positionSelectedByOffset = true;

            if (positionOffset == 0 && goingRight) {
                // Exactly on a page boundary while moving forward: pair with the previous page.
                selectedPosition = position - 1;
                positionSelectedByOffset = false;
            }

            // Reset every page other than the two being scrolled.
            for (int i = 0; i < itemCount; i++) {
                if (i != position && i != selectedPosition
                        && positionOffsets.get(i, 0f) != 1f) {
                    dispatchScrolled(i, 1f, goingRight, true);
                }
            }

            if (positionSelectedByOffset) {
                if (goingRight) {
                    dispatchScrolled(position, positionOffset, true, false);
                    dispatchAdjacentOffset(selectedPosition, positionOffset, true, false);
                } else {
                    dispatchScrolled(selectedPosition, 1 - positionOffset, false, false);
                    dispatchAdjacentOffset(position, 1 - positionOffset, false, false);
                }
            } else {
                dispatchScrolled(selectedPosition, 1 - positionOffset, true, false);
                dispatchAdjacentOffset(position, 1 - positionOffset, true, false);
            }
        } else {
            // Idle: settle every page other than the current one.
            for (int i = 0; i < itemCount; i++) {
                if (i != currentPosition) {
                    if (!notifiedPositions.get(i)) {
                        dispatchDeselected(i);
                    }

                    if (positionOffsets.get(i, 0f) != 1f) {
                        dispatchScrolled(i, 1f, false, true);
                    }
                }
            }

            dispatchAdjacentOffset(currentPosition, 1f, false, true);
            notifySelected(currentPosition);
        }
        lastPosition = scrollPosition;
    }

    /**
     * While set, scroll callbacks are dispatched for every position without filtering.
     *
     * @param suppressed {@code true} to dispatch scroll callbacks without filtering.
     */
    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public final void dispatchScrolled(int position, float offset, boolean positive, boolean forced) {
        // Unless suppressed and outside dragging, only the previous position, an adjacent position
        // that has not settled at 1, or a forced update is dispatched.
        // 1: dragging
        if (!suppressed && position != previousPosition && scrollState != 1) {
            boolean selectionNeighbor = (position == currentPosition - 1 || position == currentPosition + 1);
            if ((!selectionNeighbor || positionOffsets.get(position, 0f) == 1f) && !forced) {
                return;
            }
        }

        if (listener != null) {
            listener.onPageScrolled(position, itemCount, offset, positive);
        }
        positionOffsets.put(position, offset);
    }

    public final void dispatchAdjacentOffset(int position, float offset, boolean positive, boolean forced) {
        // Dispatched only when suppressed, for the current position, while dragging, or when forced.
        // 1: dragging
        if (!suppressed && position != currentPosition
                && (scrollState != 1) && !forced) {
            return;
        }

        if (listener != null) {
            listener.onAdjacentPageScrolled(position, itemCount, offset, positive);
        }
        positionOffsets.put(position, 1 - offset);
    }

    public final void notifySelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position, itemCount);
        }
        notifiedPositions.put(position, false);
    }

    public final void dispatchDeselected(int position) {
        if (listener != null) {
            listener.onPageDeselected(position, itemCount);
        }
        notifiedPositions.put(position, true);
    }

    public interface PageChangeCallback {

        /**
         * Invoked for the page paired with the one being scrolled.
         *
         * @param position       Position index of the page.
         * @param count          The total number of items.
         * @param positionOffset The offset of the page.
         * @param forward        Whether the scroll moves forward.
         */
        void onAdjacentPageScrolled(int position, int count, float positionOffset,
                                    boolean forward);

        /**
         * Invoked when a page is scrolled.
         *
         * @param position       Position index of the page.
         * @param count          The total number of items.
         * @param positionOffset The offset of the page.
         * @param forward        Whether the scroll moves forward.
         */
        void onPageScrolled(int position, int count, float positionOffset, boolean forward);

        /**
         * This method will be invoked when a page is being deselected.
         *
         * @param position The position of the old page.
         * @param count    The total number of items.
         */
        void onPageDeselected(int position, int count);

        /**
         * This method will be invoked when a page is selected.
         *
         * @param position The position of the new page.
         * @param count    The total number of items.
         */
        void onPageSelected(int position, int count);
    }
}
