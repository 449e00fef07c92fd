package app.calc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable so it can be put in a Bundle. Inputs are kept as the text the user typed, not as
 * parsed numbers, and y holds the result.
 */
public class FenmeDexEntity implements Serializable {
    public int id;
    public Date date;
    public String y1, y2;
    public String x1, x2;
    public String x, y;
    public FenmeDexEntity() {
    }
    /**
     * Parameters run x1, x2, y1, y2, x, y, unlike the field declarations, so positional calls must
     * follow this order.
     */
    public FenmeDexEntity(int id, Date date, String x1, String x2, String y1, String y2, String x, String y) {
        this.id = id;
        this.date = date;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.x = x;
        this.y = y;
    }
    public Date getDate() { // lấy ngày , tháng năm
        return date;
    }

    @Override
    public String toString() { // chuyển đối tượng OneDemenEntity thành một chuỗi
        return "FenmeDexEntity{" +
                "id=" + id +
                ", date=" + date +
                ", x1='" + x1 + '\'' +
                ", x2='" + x2 + '\'' +
                ", y1='" + y1 + '\'' +
                ", y2='" + y2 + '\'' +
                ", x='" + x + '\'' +
                ", y='" + y + '\''+
                '}';
    }
}
