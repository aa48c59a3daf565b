package vn.com.cyretro.amiscrmmisajsc.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over mData. add(V), addAll and clear do not notify, so callers must call
 * notifyDataSetChanged afterwards. Indexed add, delete and move notify themselves.
 */
public abstract class BaseListAdapter<V, K extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<K>
        implements Filterable {
    /**
     * danh sách dữ liệu của adapter
     */
    protected List<V>      mData = new ArrayList<>();
    public    Context      context;
    /**
     * inflater
     */
    public    LayoutInflater mInflater;


    public BaseListAdapter(Context context) {
        this.context = context;
        mInflater    = LayoutInflater.from(context);
    }

    public abstract K onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(K holder, final int position);

    /**
     * Thêm 1 phần tử vào adapter
     *
     * @param item phần tử
     */
    public void add(V item) {
        mData.add(item);
    }

    public void add(int position, V item) {
        this.mData.add(position, item);
        notifyItemInserted(position);
    }

    public void delete(int position) {
        this.mData.remove(position);
        notifyItemRemoved(position);
    }

    public void moveEntity(int fromPosition, int toPosition) {
        move(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Matches with equals and returns the first match, so with duplicates every copy maps to the
     * first index.
     */
    private int getPosition(List<V> entities, V model) {
        return getPosition(entities, model, 0);
    }

    /**
     * Like getPosition, but only looks at indexes from start onwards.
     */
    private int getPosition(List<V> entities, V model, int start) {
        for (int i = start; i < entities.size(); i++) {
            V m = entities.get(i);
            if (model.equals(m)) return i;
        }
        return -1;
    }

    /**
     * Remove then insert at toPosition, which is the same meaning RecyclerView gives
     * notifyItemMoved.
     */
    private void move(List<V> entities, int fromPosition, int toPosition) {
        V origin = entities.remove(fromPosition);
        entities.add(toPosition, origin);
    }

    /**
     * Thêm một mảng phần tử vào adapter
     *
     * @param datas mảng phần tử
     */
    public void addAll(List<V> datas) {
        mData.addAll(datas);
    }

    /**
     * Lấy phần tử tại vị trí trong mảng
     *
     * @param position vị trí
     * @return phần tử
     */
    public V getItem(int position) {
        return mData.get(position);
    }

    /**
     * Lấy danh sách phần tử hiển thị trong recyclerview
     *
     * @return lấy mảng phần tử hiện tại trong recyclerview hiển thị
     */
    public List<V> getData() {
        // Returns the live list, not a copy. Changing it bypasses every notify call.
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Xóa phần tử của adapter
     */
    public void clear() {
        mData.clear();
    }


    /**
     * Makes mData match models in content and order, using per-item animations. Example: [A,B,C]
     * to [C,A] deletes B to get [A,C], then moves C from 1 to 0 to get [C,A].
     */
    public void setData(List<V> models) {
        // remove if not exists
        for (int i = mData.size() - 1; i >= 0; i--) {
            V m = mData.get(i);
            int index = getPosition(models, m);
            if (index < 0) {
                delete(i);
            }
        }


        // After the first pass every item in mData is also in models, so placing models in order
        // one by one leaves only surplus duplicates at the end, which are removed afterwards.
        for (int i = 0; i < models.size(); i++) {
            V m = models.get(i);
            int index = getPosition(mData, m, i);
            if (index < 0) {
                add(i, m);
            } else if (index != i) {
                moveEntity(index, i);
            }
        }
        for (int i = mData.size() - 1; i >= models.size(); i--) {
            delete(i);
        }
    }
}
