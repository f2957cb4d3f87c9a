/*
 * Arranges a group's avatars inside a fixed, non-scrolling area: each avatar is centred on a
 * preset fraction of the view's width and height, and both the pattern and the avatar size follow
 * the item count, capped at five. onLayoutChildren picks the positions, and placeAvatar fetches,
 * adds and bounds each view using the size from getSize.
 */
package com.ixdevex.uplive.chat.group.list.groupavatar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import unnamed.DisplayUtils;

public class GroupAvatarLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Everything goes to scrap first, so each pass re-adds exactly the avatars it places.
        detachAndScrapAttachedViews(recycler);

        // Nothing to lay out if no items.
        if (getItemCount() <= 0) {
            return;
        }

        for (int i = getItemCount(); i < getChildCount(); i++) {
            View view = getChildAt(i);
            removeAndRecycleView(view, recycler);
        }

        // Items past the fifth are never placed. For three items, one avatar sits top centre at
        // (0.5, 1/3) and two sit below at 1/3 and 2/3 of the width, 2/3 of the way down.
        switch (Math.min(getItemCount(), 5)) {
            case 1:
                placeAvatar(recycler, 0, 0.5f, 0.5f);
                break;
            case 2:
                placeAvatar(recycler, 0, 0.3f, 0.5f);
                placeAvatar(recycler, 1, 0.7f, 0.5f);
                break;
            case 3:
                placeAvatar(recycler, 0, 0.5f, 0.33333334f);
                placeAvatar(recycler, 1, 0.33333334f, 0.6666667f);
                placeAvatar(recycler, 2, 0.6666667f, 0.6666667f);
                break;
            case 4:
                placeAvatar(recycler, 0, 0.35f, 0.35f);
                placeAvatar(recycler, 1, 0.65f, 0.35f);
                placeAvatar(recycler, 2, 0.35f, 0.65f);
                placeAvatar(recycler, 3, 0.65f, 0.65f);
                break;
            case 5:
                placeAvatar(recycler, 0, 0.5f, 0.25f);
                placeAvatar(recycler, 1, 0.25f, 0.45f);
                placeAvatar(recycler, 2, 0.75f, 0.45f);
                placeAvatar(recycler, 3, 0.35f, 0.75f);
                placeAvatar(recycler, 4, 0.65f, 0.75f);
                break;
            default:
                break;
        }
    }

    private void placeAvatar(RecyclerView.Recycler recycler, int i, float fractionWidth, float fractionHeight) {
        View view = recycler.getViewForPosition(i);
        addView(view);
        // Bounds come from getSize, not from measuring the view, and the int casts truncate. With
        // width 100 px, fraction 0.3 and size 44 px, the offset is 30 and the half size is 22,
        // giving left 8 and right 52.
        int avatarSizeHalf = getSize(view) / 2;
        int offsetWidth = (int) (getWidth() * fractionWidth);
        int offsetHeight = (int) (getHeight() * fractionHeight);
        layoutDecorated(view, offsetWidth - avatarSizeHalf, offsetHeight - avatarSizeHalf, offsetWidth + avatarSizeHalf, offsetHeight + avatarSizeHalf);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    public int getSize(View view) {   //单位为dp
        int size = 0;
        // The size depends on the item count at call time, so every avatar in one pass gets the
        // same size. The default case returns 0 and covers only counts of zero or less.
        switch (Math.min(getItemCount(), 5)) {
            case 1:
                size = DisplayUtils.dpToPx(view.getContext(), 44.0f);
                break;
            case 2:
                size = DisplayUtils.dpToPx(view.getContext(), 22.0f);
                break;
            case 3:
                size = DisplayUtils.dpToPx(view.getContext(), 20.0f);
                break;
            case 4:
                size = DisplayUtils.dpToPx(view.getContext(), 18.0f);
                break;
            case 5:
                size = DisplayUtils.dpToPx(view.getContext(), 16.0f);
                break;
            default:
                break;
        }
        return size;
    }
}
