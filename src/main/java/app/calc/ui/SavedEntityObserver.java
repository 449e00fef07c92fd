package app.calc.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.calc.model.TwoDimenEntity;
import saved.history.ui.TwoDimenSavedAdapter;

// class observer giúp app có thể nhận biết các dữ liệu lên cơ sở dữ liệu
public class SavedEntityObserver implements Observer { // các chuỗi thực hiện giao diện Observer để nhận các ứng dụng
    /**
     * The adapter holds the fragment's own list, so this observer refills that list in place.
     * Replacing the list object would leave the adapter showing the old rows.
     */
    public final SavedEntityFragment fragment;
    public SavedEntityObserver(SavedEntityFragment fragment) { // người nhận quan sát nhận đối tượng
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object object) { // thay đổi
        // The observed value must be a list of TwoDimenEntity, or this cast fails.
        List<TwoDimenEntity> updates = (List<TwoDimenEntity>) object; // khai báo biến updates
        fragment.entities.clear(); // xóa bỏ các phần tử trong mảng entities
        fragment.entities.addAll(updates); // thêm các phần tử trong updates
        // The adapter is built on the first update to each new view. Later updates just redraw the same list.
        if (fragment.recyclerView.getAdapter() == null) { // kiểm tra adapter đã khởi tạo chưa
            fragment.adapter = new TwoDimenSavedAdapter(fragment.entities, fragment.getContext(), fragment);
            fragment.recyclerView.setAdapter(fragment.adapter);  // thêm adapter cho recyclerView
        } else {
            fragment.adapter.notifyDataSetChanged();   // cập nhật danh sách hiển thị
        }
    }
}
