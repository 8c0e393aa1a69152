/*
 * Lists Sk.UrlDTO entries as rows held by ChapterHolder over BaseStatusBinding views. Each row
 * shows the entry's name, plus the last chapter's sort_desc when the entry has chapters. The row
 * at selectedPosition shows a status icon. Each click goes to a DispatchClickListener built from
 * this adapter, the DTO, the position and the constant 7. Code outside this class sets dtos and
 * presenter.
 */
package app.ui.list;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.callback4.ResultCallback;
import app.databinding.BaseStatusBinding;

import java.util.List;

import yingshidaquan.non_market.R;

import z.ju.ma.model.ArticleModel;
import z.ju.ma.model.Sk;

public final class UpdateAdapter extends RecyclerView.Adapter {
    public List dtos;
    /**
     * Index of the highlighted row; it starts at 0, so the first row shows the icon until the
     * value is changed.
     */
    public int selectedPosition = 0;
    public ResultCallback presenter;

    public UpdateAdapter() {
        super();
        this.dtos = null;
    }

    @Override
    public final int getItemCount() {
        List list = this.dtos;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Sk.UrlDTO urlDTO;
        List list = this.dtos;
        // A null list or an out-of-range position leaves the row unbound instead of throwing.
        if (list != null && position < list.size()) {
            urlDTO = (Sk.UrlDTO) this.dtos.get(position);
        } else {
            urlDTO = null;
        }
        if (urlDTO == null) {
            return;
        }
        ChapterHolder situButtonHolder = (ChapterHolder) viewHolder;
        String str = urlDTO.name;
        if (urlDTO.list != null && urlDTO.list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(" · 更新至");
            sb.append(((ArticleModel) urlDTO.list.get(urlDTO.list.size() - 1)).sort_desc);
            str = sb.toString();
        }
        situButtonHolder.binding.lineLabel.setText(str);
        // Both branches set the visibility because holders are reused, and a row that showed the
        // icon earlier must drop it. GONE also frees the icon's space in unselected rows.
        if (position == this.selectedPosition) {
            situButtonHolder.binding.statusIcon.setVisibility(View.VISIBLE);
        } else {
            situButtonHolder.binding.statusIcon.setVisibility(View.GONE);
        }
        situButtonHolder.itemView.setOnClickListener(new DispatchClickListener(this, urlDTO, position, 7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        BaseStatusBinding baseStatusBinding = (BaseStatusBinding) DataBindingUtil.inflate(from, R.layout.tjfmb92, viewGroup, false);
        ChapterHolder situButtonHolder = new ChapterHolder(baseStatusBinding.getRoot());
        situButtonHolder.binding = baseStatusBinding;
        return situButtonHolder;
    }
}
