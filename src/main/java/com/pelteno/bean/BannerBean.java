/*
 * Holds one banner entry: an image URL and an optional link URL. Static helpers build a fixed
 * five-item sample list and random colour strings in #RRGGBB form.
 */
package com.pelteno.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * banner data
 */
public class BannerBean {
    public String image;
    public String url;

    /**
     * Leaves url null, as every item from getTestData3 does.
     */
    public BannerBean(String image) {
        this.image = image;
    }

    public BannerBean(String image, String url) {
        this.image = image;
        this.url = url;
    }

    /**
     * Returns a new mutable list on each call, so callers may change it without affecting later
     * calls.
     */
    public static List<BannerBean> getTestData3() {
        List<BannerBean> list = new ArrayList<>();
        list.add(new BannerBean("https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg"));
        list.add(new BannerBean("https://img.zcool.cn/community/01639a56fb62ff6ac725794891960d.jpg"));
        list.add(new BannerBean("https://img.zcool.cn/community/01270156fb62fd6ac72579485aa893.jpg"));
        list.add(new BannerBean("https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg"));
        list.add(new BannerBean("https://img.zcool.cn/community/016a2256fb63006ac7257948f83349.jpg"));
        return list;
    }

    /**
     * A count of zero or less gives an empty list, and each colour is drawn independently, so
     * repeats are possible.
     */
    public static List<String> getColors(int count) {
        List<String> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            colors.add(getRandColor());
        }
        return colors;
    }

    public static String getRandColor() {
        Random random = new Random();
        String red = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String green = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String blue = Integer.toHexString(random.nextInt(256)).toUpperCase();
        // Pads single-digit hex values to two digits: channel values 10, 200 and 255 give "A"
        // padded to "0A", then "C8" and "FF", for "#0AC8FF", which is always seven characters
        // long.
        red = red.length() == 1 ? "0" + red : red;
        green = green.length() == 1 ? "0" + green : green;
        blue = blue.length() == 1 ? "0" + blue : blue;
        return "#" + red + green + blue;

    }
}
