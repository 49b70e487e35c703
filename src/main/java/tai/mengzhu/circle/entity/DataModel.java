package tai.mengzhu.circle.entity;

/**
 * One home-screen entry: its title and its drawable id.
 */
public class DataModel {
    public String title;
    /**
     * This is a drawable resource id, such as R.drawable.home_clock.
     */
    public int image;

    public DataModel(String title, int image) {
        this.title = title;
        this.image = image;
    }
}
