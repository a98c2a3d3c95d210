// Stand-in for AndroidX's RecyclerView.Adapter under its generated name: field a is its observable, whose b() notifies a change.
package A0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class L_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final L_2<VH> a = this;

    public final void b() {
        notifyDataSetChanged();
    }
}
