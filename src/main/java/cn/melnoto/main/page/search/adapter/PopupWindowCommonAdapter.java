/*
 * Shows a list of strings as RecyclerView rows, each inflated from the common popup item layout.
 * It reports a tapped row's position and text to the OnItemSelectListener registered with
 * setOnItemSelectListener.
 */
package cn.melnoto.main.page.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melnoto.main.R;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowCommonAdapter extends RecyclerView.Adapter<PopupWindowCommonAdapter.TextHolder> {

    public List<String> items = new ArrayList<>();
    public OnItemSelectListener onItemSelectListener;

    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list itself as items; the context argument is not used.
     */
    public PopupWindowCommonAdapter(Context context, List<String> titleList) {
        items = titleList;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * The click callback uses the position and list contents as of this bind and calls the
     * listener directly, so setOnItemSelectListener must be called before any row can be tapped.
     */
    public void onBindViewHolder(TextHolder holder, final int position) {

        holder.textView.setText(items.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectListener.onItemClick(position, items.get(position));
            }
        });
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popupwindow_common, parent, false);
        TextHolder textHolder = new TextHolder(view);
        return textHolder;
    }

    public class TextHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public TextHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }

    /**
     * Receives the bound position and the string shown in that row.
     */
    public interface OnItemSelectListener {
        void onItemClick(int position, String text);
    }
}
