/*
 * Holds one cached image with its height, width and text description.
 */
package CyraDor;

import com.sun.lwuit.Image;

public class ImgCacheStore
{
    public Image img;
    public int imgHt;
    public int imgWdth;
    public String imgDesc;
}
