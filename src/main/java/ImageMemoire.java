/*
 * Holds one BufferedImage in a public field, null when built without argument.
 */
import java.awt.image.BufferedImage;

//******** Classe ImageMemoire********

public class ImageMemoire {
  public BufferedImage image;
  public ImageMemoire() {  image=null; }
  public ImageMemoire(BufferedImage img) {  image=img; }
}
