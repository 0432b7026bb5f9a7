/*
 * Orders TexturedView items for sorting: higher alpha mode first, then greater depth first; a null
 * on either side compares equal.
 */
package com.jalvarix.viewcore.view;

import java.util.Comparator;

class ItemComparator implements Comparator<Object> {

    final GLRootView rootView;
    ItemComparator(GLRootView rootView) {
        this.rootView = rootView;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Any argument that is not a TexturedView makes this cast throw ClassCastException.
        return compareItems((TexturedView) lhs, (TexturedView) rhs);
    }

    public int compareItems(TexturedView lhs, TexturedView rhs) {
        if (lhs == null || rhs == null)
            return 0;
        // With alpha modes 0 and 1 this returns 1, placing lhs after rhs; with equal modes and
        // depths 5 and 2 it returns -1, so the deeper item comes first.
        if (lhs.getAlphaMode() < rhs.getAlphaMode()) {
            return 1;
        } else if (lhs.getAlphaMode() > rhs.getAlphaMode()) {
            return -1;
        } else if (lhs.getDepth() < rhs.getDepth()) {
            return 1;
        } else if (lhs.getDepth() > rhs.getDepth()) {
            return -1;
        }
        return 0;
    }
}
