package app.calc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Saved two-dimensional calculation. Every value is the text as typed, and xNyM is the grid value
 * at xN and yM. It is Serializable so the restore broadcast can carry it in a Bundle.
 */
public class TwoDimenEntity implements Serializable {
    public int id;
    public Date date;
    public String y1, y2;
    public String x1, x2;
    public String x, y;
    public String x1y1, x2y1;
    public String x1y2, x2y2;
    public String result;
    // default constructor
    public TwoDimenEntity() { // thường xài nhiều khi muốn tường minh ra cácc thuộc tính gán giá trị cho nó
    }
    // overloading constructor
    public TwoDimenEntity(int id, Date date, String x1, String x2, String y1, String y2, String x, String y, String x1y1, String x2y1, String x1y2, String x2y2, String result) {// khởi tạo với đối số
        // Grid values are taken as x1y1, x2y1, x1y2, x2y2, that is the y1 row then the y2 row.
        // Swapping the middle two arguments silently mixes up the grid.
        this.id = id; // từ khóa this đại diện cho đối tượng hiện tại, nghĩa là đối tượng đang thao tác chỉnh sửa hoặc truy xuất dữ liệu
        this.date = date;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.x = x;
        this.y = y;
        this.x1y1 = x1y1;
        this.x2y1 = x2y1;
        this.x1y2 = x1y2;
        this.x2y2 = x2y2;
        this.result = result;
    }
    // các hàm getter dùng  để lấy các giá trị dữ liệu từ các trường dữ liệu
    public Date getDate() {
        return date;
    }
    @Override
    public String toString() {
        return "TwoDimenEntity{" +
                "id=" + id +
                ", date=" + date +
                ", x1='" + x1 + '\'' +
                ", x2='" + x2 + '\'' +
                ", y1='" + y1 + '\'' +
                ", y2='" + y2 + '\'' +
                ", x='" + x + '\'' +
                ", y='" + y + '\'' +
                ", x1y1='" + x1y1 + '\'' +
                ", x2y1='" + x2y1 + '\'' +
                ", x1y2='" + x1y2 + '\'' +
                ", x2y2='" + x2y2 + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
