/*
 * Places child views relative to neighbouring views. anchor first puts a view at this container's
 * margin plus padding plus the view's own animation offset. A left or top neighbour then overrides
 * that position; if there is none, a right or bottom neighbour does. When rightToLeft is set,
 * extra terms correct for views that are scaled about their centre.
 */
package com.jalvarix.viewcore.view;

import java.util.ArrayList;
import java.util.List;

public class AnchorLayout extends LayoutContainer {
    private List<ArrayList<TexturedView>> rows;
    private boolean rightToLeft;

    @Override
    public void setPadding(float left, float top, float right, float bottom) {
        // Each child is laid out with the new padding values before the superclass stores them.
        if (children2 != null) {
            for (TexturedView c : children2) {
                layoutInBounds(c, left, top, right, bottom);
            }
        }
        super.setPadding(left, top, right, bottom);
    }

    public void anchor(TexturedView view, TexturedView left, TexturedView top, TexturedView right,
                       TexturedView bottom) {
        if (view != null) {
            float offsetX = this.getMarginLeft() + this.getPaddingLeft() + view.getAnimOffsetX();
            float offsetY = this.getMarginTop() + this.getPaddingTop() + view.getAnimOffsetY();
            // Scaling by s about the centre moves an edge inward by size/2*(1-s); for example,
            // width 200 at scale 0.5 shifts it by 50. The view's own shift is removed and this
            // container's shift is added.
            if (rightToLeft) {
                offsetX = offsetX - view.getWidth() / 2f * (1f - view.getScaleX()) + this.getWidth() / 2f * (1f - this.getScaleX());
                offsetY = offsetY - view.getHeight() / 2f * (1f - view.getScaleY()) + this.getHeight() / 2f * (1f - this.getScaleY());
            }
            view.setMarginLeft(offsetX);
            view.setMarginTop(offsetY);
            if (left != null) {
                // Puts the view just left of this neighbour, with the view's animOffsetZ as the
                // gap: a neighbour at 300, a width of 100 and a gap of 10 give 190. Clearing right
                // makes a left anchor win over a right one.
                float margin = left.getMarginLeft() - view.getAnimOffsetZ() - view.getWidth();
                view.setMarginLeft(rightToLeft ? (margin + left.getWidth() / 2f * (1f - left.getScaleX())) : margin);
                right = null;
            }
            if (top != null) {
                // The same rule applies vertically, with the view's rotation pitch as the gap; a
                // top anchor wins over a bottom one.
                float margin = top.getMarginTop() - view.getRotationPitch() - view.getHeight();
                view.setMarginTop(rightToLeft ? (margin + top.getHeight() / 2f * (1f - top.getScaleY())) : margin);
                bottom = null;
            }
            if (right != null) {
                // Starts the view past the right neighbour's far edge, adding the neighbour's
                // animOffsetZ and the view's animOffsetX as gaps.
                float margin = right.getMarginLeft() + right.getWidth() + right.getAnimOffsetZ() + view.getAnimOffsetX();
                view.setMarginLeft(rightToLeft ? (margin - right.getWidth() / 2f * (1f - right.getScaleX()) - view.getWidth() / 2f * (1f - view.getScaleX()) - right.getAnimOffsetZ() * (1f - right.getScaleX()) - view.getAnimOffsetX() * (1f - view.getScaleX())) : margin);
            }
            if (bottom != null) {
                float margin = bottom.getMarginTop() + bottom.getHeight() + bottom.getRotationPitch() + view.getAnimOffsetY();
                view.setMarginTop(rightToLeft ? (margin - bottom.getHeight() / 2f * (1f - bottom.getScaleY()) - view.getHeight() / 2f * (1f - view.getScaleY()) - bottom.getRotationPitch() * (1f - bottom.getScaleY()) - view.getAnimOffsetY() * (1f - view.getScaleY())) : margin);
            }
        }
    }

    public List<ArrayList<TexturedView>> getRows() {
        return rows;
    }
}
