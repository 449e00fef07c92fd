package app.calc.ui;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.calc.util.Utils;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.calc.model.TwoDimenEntity;
import app.calc.util.AppPreferences;
import app.calc.util.LagrangeCalculator;
import app.calc.viewmodel.EntityViewModel;
import net.tortevex.dev4life.noisuy.R;

// CalcTwoDimenFragment fragment class
public class CalcTwoDimenFragment extends Fragment { // khai báo các biến toàn cục

    /**
     * Screen for two-dimensional interpolation over a two by two grid. edX1Y1 holds the value at
     * x1 and y1, edX2Y1 the value at x2 and y1, and so on. edX and edY give the point to evaluate.
     */
    public AppCompatButton btnCal, btnReset, btnCopy;
    public TextInputEditText edX1, edX2, edY1, edY2, edX, edY, edX1Y1, edX1Y2, edX2Y1, edX2Y2, edResult;
    public EntityViewModel viewModel;

    public CalcTwoDimenFragment() {
    }

    // final variables
    public static final String ID_TWO_DIMEN_ENTITY = "id entity two dimen";
    /**
     * Key of the entity inside the bundle that is stored under ID_TWO_DIMEN_ENTITY. A sender must
     * nest the entity under both keys, or the restore finds nothing.
     */
    public static final String TWO_DIMEN_ENTITY = "object entity two dimen";
    public BroadcastReceiver restoreReceiver = new BroadcastReceiver() { // Khởi tạo một đối tượng BroadcastReceiver và đặt tên là restoreReceiver
        // quy định những việc phải làm khi nhận broadcast trong onReceive
        @Override
        public void onReceive(Context activity, Intent intent) { // lấy dữ liệu từ intent
            // The bundle and its entity are read without checks, so the broadcast must carry both.
            Bundle bundle = intent.getBundleExtra(ID_TWO_DIMEN_ENTITY); // lấy bundle từ intent
            TwoDimenEntity entity = (TwoDimenEntity) bundle.get(TWO_DIMEN_ENTITY); // gán giá trị cho entity
            restoreFields(CalcTwoDimenFragment.this, entity); // this trong trường hợp này không thể được sử dụng trong mã, nhưng chỉ vào một cá thể của đối tượng bao quanh
        }
    };
    @Override
    public void onStop() {
        super.onStop();
        // Takes the same restoreReceiver instance that onStart hands over, so the listener added there
        // is the one removed here.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(restoreReceiver); // hủy đăng ký phát hiện
    }
    @Override
    public void onStart() {
        super.onStart();
        // IntentFilter dùng để lọc lọc theo các hành động phát sóng (hay chúng ta gọi là lắng nghe)
        IntentFilter intentFilter = new IntentFilter("restore message two dimen");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(restoreReceiver, intentFilter); // đăng ký bên nhận broadcast phát hiện từ intent
    }
    /**
     * The fragment's fields must already be bound by onViewCreated before this runs. The stored
     * result is put back into the result box.
     */
    public static void restoreFields(CalcTwoDimenFragment fragment, TwoDimenEntity entity) { // khôi phục lại trường dữ liệu
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.restored_value), Toast.LENGTH_LONG).show();
        fragment.edX1.setText(entity.x1); // set đánh trường edX1 từ entity x1
        fragment.edX2.setText(entity.x2); // set đánh trường edX2 từ entity x2
        fragment.edX.setText(entity.x); // set đánh trường edX từ entity x
        fragment.edY1.setText(entity.y1); // set đánh trường edY1 từ entity y1
        fragment.edY2.setText(entity.y2); // set đánh trường edY2 từ entity y2
        fragment.edY.setText(entity.y); // set đánh trường edY từ entity y
        fragment.edX1Y1.setText(entity.x1y1); // set đánh trường edX1Y1 từ entity x1y1
        fragment.edX1Y2.setText(entity.x1y2); // set đánh trường edX1Y2 từ entity x1y2
        fragment.edX2Y1.setText(entity.x2y1); // set đánh trường edX2Y1 từ entity x2y1
        fragment.edX2Y2.setText(entity.x2y2); // set đánh trường edX2Y2 từ entity x2y2
        fragment.edResult.setText(entity.result);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { // "Tạo khung nhìn"
        // Khởi tạo giao diện
        return inflater.inflate(R.layout.fragment_cal_two_dimen, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { // "Được tạo khung hình"
        // tìm các thành phần của giao diện trong tập tin XML khởi tạo để gán cho các biến
        btnCal = view.findViewById(R.id.btn_cal);
        btnReset = view.findViewById(R.id.btn_reset);
        btnCopy = view.findViewById(R.id.btn_copy);
        edX = view.findViewById(R.id.ed_x);
        edX1 = view.findViewById(R.id.ed_x1);
        edX2 = view.findViewById(R.id.ed_x2);
        edY = view.findViewById(R.id.ed_y);
        edY1 = view.findViewById(R.id.ed_y1);
        edY2 = view.findViewById(R.id.ed_y2);
        edX1Y1 = view.findViewById(R.id.ed_x1y1);
        edX1Y2 = view.findViewById(R.id.ed_x1y2);
        edX2Y1 = view.findViewById(R.id.ed_x2y1);
        edX2Y2 = view.findViewById(R.id.ed_x2y2);
        edResult = view.findViewById(R.id.ed_result);
        LagrangeCalculator calculator = new LagrangeCalculator(getActivity()); // tạo đối tượng calculator dựa trên class LagrangeCalculator
        // bấm nút tính
        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // lấy dữ liệu
                String x1 = edX1.getText().toString();
                String x2 = edX2.getText().toString();
                String x_input = edX.getText().toString();
                String y_input = edY.getText().toString();
                String y1 = edY1.getText().toString();
                String y2 = edY2.getText().toString();
                String x1y1 = edX1Y1.getText().toString();
                String x1y2 = edX1Y2.getText().toString();
                String x2y1 = edX2Y1.getText().toString();
                String x2y2 = edX2Y2.getText().toString();
                // kiểm tra xem ô nhập có dữ liệu hay không
                boolean validInput = true;
                try {
                    // The emptiness checks on x1 and x2 come first, so short-circuiting never
                    // parses blank text. Equal x1 and x2 leave no interval to interpolate along,
                    // so that input is rejected.
                    if (x1.isEmpty() || x2.isEmpty() || x_input.isEmpty() || y1.isEmpty() || y2.isEmpty() || Double.parseDouble(x2)-Double.parseDouble(x1) == 0 || x1y1.isEmpty() || x1y2.isEmpty() || x2y1.isEmpty() || x2y2.isEmpty() || y_input.isEmpty()) {
                        validInput = false;
                    }
                    for (String field : new String[]{x_input, y_input, x1y1, x1y2, x2y1, x2y2}) {
                        Double.parseDouble(field); // every other field must be a number too
                    }
                    if (Double.parseDouble(y2)-Double.parseDouble(y1) == 0) { // equal y1 and y2 leave no interval along y
                        validInput = false;
                    }
                } catch (Exception ignore) {
                    // Double.parseDouble throws NumberFormatException on text such as "1,5" or
                    // "abc". That marks the input invalid instead of ending the click.
                    validInput = false;
                }

                if (validInput) { // nếu được nhập đủ thì thực hiện tính
                    double ipY1;
                    double ipY2;
                    // sử dụng đối tượng calculator để tính toán kết quả
                    ipY1 = calculator.interpolate(Double.parseDouble(edX1.getText().toString()), Double.parseDouble(edX2.getText().toString()), Double.parseDouble(edX.getText().toString()), Double.parseDouble(edX1Y1.getText().toString()), Double.parseDouble(edX2Y1.getText().toString()));
                    ipY2 = calculator.interpolate(Double.parseDouble(edX1.getText().toString()), Double.parseDouble(edX2.getText().toString()), Double.parseDouble(edX.getText().toString()), Double.parseDouble(edX1Y2.getText().toString()), Double.parseDouble(edX2Y2.getText().toString()));
                    double result = calculator.interpolate(Double.parseDouble(edY1.getText().toString()), Double.parseDouble(edY2.getText().toString()), Double.parseDouble(edY.getText().toString()), ipY1, ipY2);
                    // Concatenation uses Double's text form, so 2.5 shows as "2.5" and 3 as "3.0".
                    edResult.setText(result + ""); // hiển thị kết quả
                    AppPreferences appPreferences = AppPreferences.getInstance(getContext()); // kiểm tra bật tính năng lưu kết quả hay không
                    boolean isSaveResult = appPreferences.isSaveResult();
                    // kiểm tra lưu kết quả
                    if (isSaveResult) {
                        TwoDimenEntity entity = new TwoDimenEntity(); // tạo đối tượng lưu trữ
                        // gán dữ liệu từ các textfield vào các thành phần của đối tượng lưu trữ entity
                        entity.x1 = edX1.getText().toString();
                        entity.x1y1 = edX1Y1.getText().toString();
                        entity.x1y2 = edX1Y2.getText().toString();
                        entity.x2y1 = edX2Y1.getText().toString();
                        entity.x2y2 = edX2Y2.getText().toString();
                        entity.x2 = edX2.getText().toString();
                        entity.y1 = edY1.getText().toString();
                        entity.y2 = edY2.getText().toString();
                        entity.x = edX.getText().toString();
                        entity.y = edY.getText().toString();
                        // Read after the result box was set above, so the saved text is the same
                        // as what is shown.
                        entity.result = edResult.getText().toString();
                        // lấy thời gian hiện tại
                        GregorianCalendar gc = new GregorianCalendar();
                        // The saved date is the current time moved forward by one millisecond.
                        gc.add(Calendar.MILLISECOND, 1);
                        entity.date = gc.getTime();
                        // Uses the viewModel assigned in onCreate.
                        viewModel.insert(entity); // lưu vào cơ sở dữ liệu
                    }
                } else { // hiển thị thông báo khi người dùng nhập thiếu
                    Snackbar.make(v, R.string.review_input_user, Snackbar.LENGTH_LONG).show();
                }
                // Runs whether or not the input was valid.
                Utils.hideKeyboard(getActivity());
            }
        });
        // sao chép dữ liệu vào clipboard
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                String label = getString(R.string.ketqua);
                // Copies whatever the result box holds, including its placeholder text when
                // nothing has been calculated yet.
                String text = edResult.getText().toString();
                // khởi tạo đối tượng ClipBoard
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(label, text); // gán dữ liệu từ các textfield
                clipboard.setPrimaryClip(clip); // sao chép vào clipboard
                Snackbar.make(v, R.string.copy_clipboard_successfull, Snackbar.LENGTH_LONG).show();
            }
        });
        // reset giá trị
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edX1.setText("");
                edX2.setText("");
                edX.setText("");
                edY1.setText("");
                edY2.setText("");
                edY.setText("");
                edX1Y1.setText("");
                edX1Y2.setText("");
                edX2Y1.setText("");
                edX2Y2.setText("");
                // Unlike the inputs, the result box is not emptied. It is set back to the ketqua
                // text.
                edResult.setText(getResources().getString(R.string.ketqua));
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(EntityViewModel.class); // khởi tạo giá trị cho viewModel
    }
}
