/*
 * RecyclerView adapter that shows saved entities one row each, with x1, x2, y1, y2, x, y and the
 * save date. On each bind it gives the delete button a FenmeDexEditClickListener, which deletes
 * the entity by id, and the restore button a FenmeDexRestoreClickListener, which broadcasts the
 * entity at the row's position. Both listeners reach the owning fragment through callback, which
 * the constructor sets from the fragment argument. The list is held by reference, so changes made
 * to it elsewhere show after a notify call.
 */
package saved.history.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.calc.model.FenmeDexEntity;
import net.tortevex.dev4life.noisuy.R;

public class FenmeDexSavedAdapter extends RecyclerView.Adapter {

    /**
     * Backs getItemCount and onBindViewHolder; the constructor replaces this initial empty list
     * with the caller's list.
     */
    public List<FenmeDexEntity> entities = new ArrayList<>();

    /**
     * The click listeners read this and cast it to SavedListFragment to reach that fragment's
     * items, view model and adapter.
     */
    public FenmeDexSavedCallback callback;

    public FenmeDexSavedAdapter(List<FenmeDexEntity> items, Context contex, Fragment frag) {
        this.entities = items;
        // The fragment must implement FenmeDexSavedCallback, or this cast throws. The listeners
        // later cast it further to SavedListFragment. The context argument is not kept.
        this.callback = (FenmeDexSavedCallback) frag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.one_dimen_saved_item_layout, parent, false);
        return new FenmeDexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates FenmeDexViewHolder, so this cast holds.
        final FenmeDexSavedAdapter.FenmeDexViewHolder viewHolder = (FenmeDexSavedAdapter.FenmeDexViewHolder) holder;
        FenmeDexEntity entity = entities.get(position);
        viewHolder.x1Text.setText("X1 = " + entity.x1);
        viewHolder.x2Text.setText("X2 = " + entity.x2);
        viewHolder.y1Text.setText("Y1 = " + entity.y1);
        viewHolder.y2Text.setText("Y2 = " + entity.y2);
        viewHolder.xText.setText("X = " + entity.x);
        // y is shown as it is, with no "Y = " label, unlike the other values.
        viewHolder.yText.setText(entity.y);
        viewHolder.dateText.setText("Saved: " + entity.getDate());
        // New listeners are created on every bind, so a recycled row's buttons act on the entity
        // and position of its latest bind, not of an earlier one.
        viewHolder.deleteButton.setOnClickListener(new FenmeDexEditClickListener(FenmeDexSavedAdapter.this,entity));
        viewHolder.restoreButton.setOnClickListener(new FenmeDexRestoreClickListener(FenmeDexSavedAdapter.this,position));
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class FenmeDexViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView x1Text;
        public AppCompatTextView x2Text;
        public AppCompatTextView y1Text;
        public AppCompatTextView y2Text;
        public AppCompatTextView xText;
        public AppCompatTextView yText;
        public AppCompatTextView dateText;
        public AppCompatImageView deleteButton;
        public AppCompatImageView restoreButton;

        /**
         * Each view is looked up once per holder, so later binds reuse these references instead of
         * calling findViewById again.
         */
        public FenmeDexViewHolder(View itemView) {
            super(itemView);
            x1Text = itemView.findViewById(R.id.ed_x1);
            x2Text = itemView.findViewById(R.id.ed_x2);
            y1Text = itemView.findViewById(R.id.ed_y1);
            y2Text = itemView.findViewById(R.id.ed_y2);
            xText = itemView.findViewById(R.id.ed_x);
            yText = itemView.findViewById(R.id.ed_y);
            dateText = itemView.findViewById(R.id.dateSaved);
            deleteButton = itemView.findViewById(R.id.delete);
            restoreButton = itemView.findViewById(R.id.restore);
        }
    }

    /**
     * Has no methods; the adapter uses it only as the type under which it holds the fragment.
     */
    public interface FenmeDexSavedCallback{
    }
}
