package app.calc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.calc.model.TwoDimenEntity;
import app.calc.viewmodel.EntityViewModel;
import net.tortevex.dev4life.noisuy.R;
import saved.history.ui.TwoDimenSavedAdapter;

// class SavedEntityFragment
public class SavedEntityFragment extends Fragment implements TwoDimenSavedAdapter.TwoDimenSavedCallback { // đây là lớp mở rộng từ Fragment
    /**
     * The adapter keeps this exact list, so it must be changed in place and never reassigned.
     */
    public List<TwoDimenEntity> entities = new ArrayList<>(); // định nghĩa danh sách entities lưu trữ các đối tượng TwoDimenEntity
    public RecyclerView recyclerView; // tạo một đối tượng RecyclerView với tên recyclerView
    /**
     * Stays null until the first list update arrives. SavedEntityObserver creates it then.
     */
    public RecyclerView.Adapter adapter; // tạo một đối tượng RecyclerView.Adapter với tên adapter
    public EntityViewModel viewModel; // tạo một đối tượng EntityViewModel với tên viewModel

    public SavedEntityFragment() { // constructor của class này
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { // thực hiện việc khởi tạo view của fragment activity
        return inflater.inflate(R.layout.fragment_saved_two_dimen, container, false); // trả về view đã được khởi tạo
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { // hàm onViewCreated được gọi ngay sau khi khởi tạo view
        recyclerView = view.findViewById(R.id.recyclerView); // tìm và gán RecyclerView vào thuộc tính recyclerView
        // Allowed because changes to the items do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true); // đặt recyclerView có kích thước cố định
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()); // tạo đối tượng LinearLayoutManager để quản lý layout của RecyclerView
        recyclerView.setLayoutManager(layoutManager); // áp dụng LinearLayoutManager cho recyclerView
        // định nghĩa và gán Observer cho viewModel
        SavedEntityObserver observer = new SavedEntityObserver(this); // theo dõi sự thay đổi dữ liệu trong danh sách TwoDimenEntity đối tượng viewModel này
        viewModel = ViewModelProviders.of(this).get(EntityViewModel.class);// khởi tạo giá trị cho biến viewModel thuộc đối tượng EntityViewModel
        // Every update clears the shown rows and replaces them with the full list delivered.
        viewModel.entities.observe(getViewLifecycleOwner(), observer); // theo dõi sự thay đổi của danh sách và gọi đến phương thức của đối tượng Observer
    }
}
