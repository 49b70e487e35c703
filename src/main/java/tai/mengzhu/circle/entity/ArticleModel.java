/*
 * Serializable recipe entry holding a title, an optional description, an image address and a text
 * body. Five static factories each build a fresh list of ten entries. Each factory reads ten text
 * files from one asset folder through AssetUtils.readAsset, named 1.txt to 10.txt in list order. A
 * call therefore does all that file reading on the calling thread before it returns. The adapters
 * in this document display img and title, and one also shows des.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.util.AssetUtils;

public class ArticleModel implements Serializable {
    /**
     * Dish name; every adapter here shows it as the row title.
     */
    public String title;
    /**
     * Neither constructor nor any factory sets this, so entries from the getData methods carry a
     * null des. ArticleMoreAdapter passes it straight to a text view.
     */
    public String des;
    /**
     * Image address as a string, handed to Glide by the adapters. The factories fill it with
     * remote web images, so those images only appear when the device can reach the network.
     */
    public String img;
    /**
     * Despite the name, the factories store here the string that readAsset returns for a recipe
     * text file, not a web address.
     */
    public String url;

    /**
     * No-argument constructor that leaves all four fields null, for callers that assign them
     * afterwards.
     */
    public ArticleModel() {
    }

    /**
     * Takes the title, image and body in that order and leaves des null.
     */
    public ArticleModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    /**
     * Builds the list from the 营养餐 asset folder. Each call creates a new list and re-reads all ten
     * files, so keeping the returned list avoids reading them again.
     */
    public static List<ArticleModel> getData1() {
        List<ArticleModel> stringList = new ArrayList<>();
        // Entry n reads file n.txt, so the list index plus one names its asset file. Adding an
        // entry means adding the matching numbered file to the folder.
        stringList.add(new ArticleModel("虾仁炒西兰花", "https://image.maigoo.com/upload/images/20220221/15303479347_780x450.jpg_1024_1024.jpg", AssetUtils.readAsset("营养餐/1.txt")));
        stringList.add(new ArticleModel("胡萝卜炖牛肉", "https://img2.baidu.com/it/u=135955413,1716852028&fm=253&fmt=auto&app=138&f=PNG?w=500&h=648", AssetUtils.readAsset("营养餐/2.txt")));
        stringList.add(new ArticleModel("红烧鸡翅", "https://image.maigoo.com/upload/images/20180612/14374454979_1200x1021.jpg_1024_1024.jpg", AssetUtils.readAsset("营养餐/3.txt")));
        stringList.add(new ArticleModel("鲫鱼豆腐汤", "https://image.maigoo.com/upload/images/20181115/10515142746_692x750.jpg_1024_1024.jpg", AssetUtils.readAsset("营养餐/4.txt")));
        stringList.add(new ArticleModel("菠菜炒猪肝", "https://img2.baidu.com/it/u=795348048,196601408&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=666", AssetUtils.readAsset("营养餐/5.txt")));
        stringList.add(new ArticleModel("虾仁蒸蛋", "https://image.maigoo.com/upload/images/20220923/15120479763_640x427.jpg", AssetUtils.readAsset("营养餐/6.txt")));
        stringList.add(new ArticleModel("土豆烧牛肉", "https://image.maigoo.com/upload/images/20180516/16362785110_1920x1320.jpg_1024_1024.jpg", AssetUtils.readAsset("营养餐/7.txt")));
        stringList.add(new ArticleModel("粉蒸排骨", "https://image.maigoo.com/upload/images/20180530/18000380486_1920x1285.jpg_1024_1024.jpg", AssetUtils.readAsset("营养餐/8.txt")));
        stringList.add(new ArticleModel("番茄肉丸汤", "https://img1.baidu.com/it/u=1764937804,2491253777&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=653", AssetUtils.readAsset("营养餐/9.txt")));
        stringList.add(new ArticleModel("板栗烧鸡", "https://image.maigoo.com/upload/images/20200512/09043944780_640x420.jpg", AssetUtils.readAsset("营养餐/10.txt")));
        return stringList;
    }

    /**
     * Same pattern over the 家常菜 folder: ten entries, each paired with the text file of the same
     * position.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> stringList = new ArrayList<>();
        stringList.add(new ArticleModel("鱼香肉丝", "https://image.maigoo.com/upload/images/20210719/11053530076_640x427.jpg", AssetUtils.readAsset("家常菜/1.txt")));
        stringList.add(new ArticleModel("回锅肉", "https://image.maigoo.com/upload/images/20200508/14373066003_640x426.jpg", AssetUtils.readAsset("家常菜/2.txt")));
        stringList.add(new ArticleModel("红烧肉", "https://image.maigoo.com/upload/images/20220830/11182577325_640x426.jpg", AssetUtils.readAsset("家常菜/3.txt")));
        stringList.add(new ArticleModel("麻婆豆腐", "https://image.maigoo.com/upload/images/20171227/10080171743_640x429.jpg", AssetUtils.readAsset("家常菜/4.txt")));
        stringList.add(new ArticleModel("手撕包菜", "https://image.maigoo.com/upload/images/20210719/16251313276_640x427.jpg", AssetUtils.readAsset("家常菜/5.txt")));
        stringList.add(new ArticleModel("水煮鱼", "https://image.maigoo.com/upload/images/20210719/16302117377_640x426.jpg", AssetUtils.readAsset("家常菜/6.txt")));
        stringList.add(new ArticleModel("宫保鸡丁", "https://image.maigoo.com/upload/images/20210719/10232069407_640x427.jpg", AssetUtils.readAsset("家常菜/7.txt")));
        stringList.add(new ArticleModel("排骨藕汤", "https://image.maigoo.com/upload/images/20210719/14362073440_640x427.jpg", AssetUtils.readAsset("家常菜/8.txt")));
        stringList.add(new ArticleModel("辣椒炒肉", "https://image.maigoo.com/upload/images/20210719/15453792085_640x427.jpg", AssetUtils.readAsset("家常菜/9.txt")));
        stringList.add(new ArticleModel("江西粉蒸肉", "https://image.maigoo.com/upload/images/20200427/14001880373_640x426.jpg", AssetUtils.readAsset("家常菜/10.txt")));
        return stringList;
    }

    /**
     * Version for the 西点 folder. The order of the adds is the display order in any list built from
     * the result.
     */
    public static List<ArticleModel> getData3() {
        List<ArticleModel> stringList = new ArrayList<>();
        stringList.add(new ArticleModel("提拉米苏蛋糕", "https://image.maigoo.com/upload/images/20201211/09340194619_640x420.jpg", AssetUtils.readAsset("西点/1.txt")));
        stringList.add(new ArticleModel("蛋挞", "https://image.maigoo.com/upload/images/20220523/14284180708_640x420.jpg", AssetUtils.readAsset("西点/2.txt")));
        stringList.add(new ArticleModel("马卡龙饼干", "https://image.maigoo.com/upload/images/20210311/09235931379_640x420.jpg", AssetUtils.readAsset("西点/3.txt")));
        stringList.add(new ArticleModel("泡芙", "https://image.maigoo.com/upload/images/20171226/13571373228_640x420.jpg", AssetUtils.readAsset("西点/4.txt")));
        stringList.add(new ArticleModel("迷你甜甜圈", "https://image.maigoo.com/upload/images/20200604/15313793885_640x420.jpg", AssetUtils.readAsset("西点/5.txt")));
        stringList.add(new ArticleModel("华夫饼", "https://image.maigoo.com/upload/images/20230807/11493197014_640x420.jpg", AssetUtils.readAsset("西点/6.txt")));
        stringList.add(new ArticleModel("曲奇饼干", "https://image.maigoo.com/upload/images/20190217/16275338574_640x427.jpg", AssetUtils.readAsset("西点/7.txt")));
        stringList.add(new ArticleModel("冻酸奶芝士蛋糕", "https://image.maigoo.com/upload/images/20210831/10501418965_640x420.jpg", AssetUtils.readAsset("西点/8.txt")));
        stringList.add(new ArticleModel("舒芙蕾", "https://image.maigoo.com/upload/images/20190510/13591425839_960x720.jpg_1024_1024.jpg", AssetUtils.readAsset("西点/9.txt")));
        stringList.add(new ArticleModel("苹果派", "https://image.maigoo.com/upload/images/20190807/16263380295_641x420.jpg", AssetUtils.readAsset("西点/10.txt")));

        return stringList;
    }

    /**
     * Version for the 减脂餐 folder, built the same way. The returned ArrayList is not shared with
     * other callers, so a caller can change it without affecting other calls.
     */
    public static List<ArticleModel> getData4() {
        List<ArticleModel> stringList = new ArrayList<>();
        stringList.add(new ArticleModel("西红柿炒鸡蛋", "https://image.maigoo.com/upload/images/20190523/23441644453_1320x990.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/1.txt")));
        stringList.add(new ArticleModel("清蒸鲈鱼", "https://image.maigoo.com/upload/images/20181018/11521170343_1200x800.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/2.txt")));
        stringList.add(new ArticleModel("凉拌黄瓜", "https://image.maigoo.com/upload/images/20180329/14253341679_802x800.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/3.txt")));
        stringList.add(new ArticleModel("小葱拌豆腐", "https://image.maigoo.com/upload/images/20180516/16362666196_1920x1280.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/4.txt")));
        stringList.add(new ArticleModel("盐水虾", "https://image.maigoo.com/upload/images/20210901/15501559824_780x400.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/5.txt")));
        stringList.add(new ArticleModel("鸡胸肉沙拉", "https://image.maigoo.com/upload/images/20180321/17295760695_840x600.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/6.txt")));
        stringList.add(new ArticleModel("彩椒牛肉", "https://image.maigoo.com/upload/images/20171229/17145049559_700x500.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/7.txt")));
        stringList.add(new ArticleModel("水煮蔬菜", "https://image.maigoo.com/upload/images/20211027/17210844307_780x450.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/8.txt")));
        stringList.add(new ArticleModel("醋溜藕片", "https://image.maigoo.com/upload/images/20160527/13324750537_800x600.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/9.txt")));
        stringList.add(new ArticleModel("清炒荷兰豆", "https://image.maigoo.com/upload/images/20211210/10381761182_840x560.jpg_1024_1024.jpg", AssetUtils.readAsset("减脂餐/10.txt")));

        return stringList;
    }

    /**
     * Version for the 主食 folder. As in the other factories, each entry stores readAsset's result
     * unchanged, with no check on it here.
     */
    public static List<ArticleModel> getData5() {
        List<ArticleModel> stringList = new ArrayList<>();
        stringList.add(new ArticleModel("莜麦", "https://image.maigoo.com/upload/images/20171114/14010374266_640x426.jpg", AssetUtils.readAsset("主食/1.txt")));
        stringList.add(new ArticleModel("紫薯", "https://image.maigoo.com/upload/images/20180505/16320880773_500x312.jpg", AssetUtils.readAsset("主食/2.txt")));
        stringList.add(new ArticleModel("麦片", "https://image.maigoo.com/upload/images/20181105/10524630876_640x420.jpg", AssetUtils.readAsset("主食/3.txt")));
        stringList.add(new ArticleModel("小米粥", "https://image.maigoo.com/upload/images/20230428/14373927978_640x426.jpg", AssetUtils.readAsset("主食/4.txt")));
        stringList.add(new ArticleModel("面筋", "https://img2.baidu.com/it/u=3252632822,2303280561&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=652", AssetUtils.readAsset("主食/5.txt")));
        stringList.add(new ArticleModel("甜玉米", "https://img2.baidu.com/it/u=4136444833,3596345987&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1772", AssetUtils.readAsset("主食/6.txt")));
        stringList.add(new ArticleModel("玉米粥", "https://image.maigoo.com/upload/images/20220812/16533782153_640x426.jpg", AssetUtils.readAsset("主食/7.txt")));
        stringList.add(new ArticleModel("三明治", "https://image.maigoo.com/upload/images/20190928/17562982947_640x420.jpg", AssetUtils.readAsset("主食/8.txt")));
        stringList.add(new ArticleModel("虾饺", "https://image.maigoo.com/upload/images/20211214/10162389300_640x420.jpg", AssetUtils.readAsset("主食/9.txt")));
        stringList.add(new ArticleModel("干蒸烧卖", "https://img1.baidu.com/it/u=175326499,3232657260&fm=253&fmt=auto?w=800&h=1200", AssetUtils.readAsset("主食/10.txt")));
        return stringList;
    }
}
