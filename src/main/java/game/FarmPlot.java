package game;

public final class FarmPlot {
  public CropInfo crop;

  /**
   * Takes the crop off the plot; the server's answer brings the plot's new state.
   */
  public void harvest() {
    crop = null;
  }
}
