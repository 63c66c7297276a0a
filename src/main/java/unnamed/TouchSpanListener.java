package unnamed;

/**
 * Single setter that receives a boolean touch-span-hit flag.
 */
public interface TouchSpanListener {

  public void setTouchSpanHit(boolean touchSpanHit);
}
