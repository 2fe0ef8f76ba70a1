/*
 * Holds one wallpaper entry: a number and the drawable resource name the screens use to look it
 * up.
 */
package com.jallerio.handawallpaper;

public class ObjectJallerio {
    public int id;
    public String image;

    public ObjectJallerio(int id, String image) {
        this.id = id;
        this.image = image;
    }
}
