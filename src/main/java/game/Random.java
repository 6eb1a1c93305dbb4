package game;

public final class Random {
  private static final java.util.Random RANDOM = new java.util.Random();

  /**
   * Returns a number in -n+1..n-1; the sign is random.
   */
  public static int next(int n) {
    return RANDOM.nextInt() % n;
  }

  /**
   * Returns a number in lo..hi-1.
   */
  public static int next(int lo, int hi) {
    return lo + Math.abs(next(hi - lo));
  }
}
