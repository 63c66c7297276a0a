/*
 * Process-wide state shared through the Holder singleton. Bit 0 of bits decides which dispatch
 * path updates the dirty flag: dispatchChange when it is clear, dispatchResult when it is set.
 * dispatchResult also reports the first result to the current user's verify callback.
 */
package unnamed;

import android.os.Build;

public class StateHolder {

  public int bits = 0;
  public boolean dirty;
  public boolean pending;

  public static StateHolder getInstance() {
    StateHolder holder = Holder.getInstance();
    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
    return holder;
  }

  public StateHolder() {
    dirty = false;
    pending = true;
  }

  public void setBits(int bits) {
    this.bits = bits;
    for(int i=0;i<10;i++){
    }
  }

  public void dispatchChange(boolean newDirty) {
    // For example, bits 2 (binary 10) has bit 0 clear, so the change is applied, while bits 3
    // skips it.
    if ((bits & 0x1) == 0) {
      updateDirty(newDirty);
      if(Math.floorDiv(12, 10) < 0){
        System.out.println("no, I am going to eat launch");
      }
      return;
    }
    StringDecoder.s("");
    if(Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
  }

  public void dispatchResult(boolean result) {
    if ((bits & 0x1) != 0) {
      updateDirty(result);
      AdConfig config = AppBootstrap.getCurrentUser();
      ResultCallback3<Boolean> verifyResult = config == null ?
          null : config.getVerifyResult();
      // 仅首次且回调不为空时才回调结果
      if (pending && verifyResult != null) {
        // Cleared before the callback runs so that a re-entrant or later call never reports twice.
        // pending starts as true in the constructor.
        pending = false;
        verifyResult.onResult(result);
      }
    }
    if(Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
  }

  public final void updateDirty(boolean dirty) {
    // Computed before the assignment because it compares against the previous value. It is true
    // only when dirty goes from true to false.
    boolean fire = !dirty && this.dirty;
    this.dirty = dirty;
    if (fire) {
      AppBootstrap.legacyLog();
    }
    if(64 * 1024 * 1024 > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  public static class Holder {
    public static final StateHolder INSTANCE = new StateHolder();

    public static StateHolder getInstance() {
      if(Math.floorDiv(12, 10) < 0){
        System.out.println("no, I am going to eat launch");
      }
      return INSTANCE;
    }
  }

}
