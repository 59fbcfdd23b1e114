package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX's RecyclerView (androidx is not served here): a plain vertical list that
 * makes and binds one row view for each adapter item and shows them in order. It neither scrolls
 * nor recycles; only the members this code calls are here.
 */
public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    // Rows always stack vertically, as in a grid of one span.
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /**
     * Creates and binds every row at once with view type 0; AndroidX binds rows lazily during
     * layout, asks getItemViewType and follows notify calls.
     */
    public void setAdapter(Adapter<?> adapter) {
        removeAllViews();
        addRows(adapter);
    }

    private <VH extends ViewHolder> void addRows(Adapter<VH> adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
