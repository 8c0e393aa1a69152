/*
 * Span-size lookup shared by three grid lists, where the index picks which fragment's adapter
 * decides: 0 for FilterFragment, 1 for VideoListFragment, anything else for HomeShortFragment.
 * Each maps an item's view type to a span count, so wide items fill 3 spans and the rest take 1.
 */
package app.filter;

public final class GridSpanLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {

    public final int index;

    /**
     * Cast in getSpanSize to the fragment that matches the index, so a mismatched pair throws
     * ClassCastException.
     */
    public final BaseViewFragment owner;

    public GridSpanLookup(BaseViewFragment owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        int spanSize;
        int viewType;
        switch(this.index) {
            case 0:
                viewType = ((FilterFragment) this.owner).adapter.getItemViewType(position);
                spanSize = 1;
                // Reduces to this: view types 1 and 2 take 3 spans, and every other type,
                // including 0, takes 1.
                if (viewType == 0 || viewType != 1 && viewType != 2) {
                    spanSize = 1;
                } else {
                    spanSize = 3;
                }

                return spanSize;

            case 1:
                viewType = ((VideoListFragment) this.owner).adapter.getItemViewType(position);
                spanSize = 1;
                // Here only view type 1 takes 3 spans; type 2 takes 1, unlike the other two cases.
                if (viewType != 0) {
                    spanSize = 1;
                    if (viewType == 1) {
                        spanSize = 3;
                    }
                }

                return spanSize;

            default:
                viewType = ((HomeShortFragment) this.owner).adapter.getItemViewType(position);
                spanSize = 1;
                if (viewType == 0 || viewType != 1 && viewType != 2) {
                    spanSize = 1;
                } else {
                    spanSize = 3;
                }

                return spanSize;
        }
    }

}
