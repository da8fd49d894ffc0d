package app.logging;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "log")
public class LogEntry {
    @Override
    public String toString() {
        // Values are joined as they are, so a null text column prints as null.
        return "log{" +
                ", id=" + id +
                ", text1='" + text1 + '\'' +
                ", text2=" + text2 +
                ", fy_time='" + fyTime + '\'' +
                '}';
    }

    public LogEntry() {
    }

    public String getFyTime() {
        return fyTime;
    }

    public int getId() {
        return id;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public void setFyTime(String fyTime) {
        this.fyTime = fyTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    /**
     * Primary key with autoGen set, so xUtils has the database assign it on insert.
     */
    @Column(name = "id", isId = true, autoGen = true)
    public int id;

    @Column(name = "text1")
    public String text1;

    @Column(name = "text2")
    public String text2;

    @Column(name = "fy_time")
    public String fyTime;

}
