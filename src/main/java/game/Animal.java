/*
 * Moves and draws one farm animal. The constructor takes its sprite strip from ShopAssets by kind
 * and places it at random; update, once per tick, walks and bounces it, may stop it on a rest row,
 * and steps the animation; paint draws the current frame and, for kind 6, a timed badge.
 * ShopAssets.instance must be set before construction and restRows before update.
 */
package game;

import main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Animal extends SpriteItem {
  /**
   * Y values compared for exact equality with the foot line in update; nulled by clearStatics.
   */
  public static int[] restRows;
  public Position position = new Position();
  public short column;
  public short row;
  private static int[] frameSequence;
  public Sprite sprite;
  /**
   * 1 while dx is zero or more, 0 while moving left; paint uses it to pick transform 0 or 2.
   */
  private int state;
  private int frameIndex;
  private int animState;
  private int tickCount;
  private int idleTicks;
  /**
   * 0 walks; 1 rests in place on sequence index 4.
   */
  private int moveMode;
  public boolean hungry;
  /**
   * Counts resting updates; reset after each rest decision.
   */
  private int moveTicks;
  private int maxX;

  public final void setPosition(int x, int y) {
    position.x = x;
    position.y = y;
  }

  /**
   * Draws the top quarter of the kind's image centred on (x, y), anchor 20 being TOP | LEFT; kind
   * 3 sits 10 pixels higher, kinds 4 and 5 sit 8 higher. For kind 1, a 40 by 160 image draws a
   * 40-pixel frame from (x - 20, y - 20). Kinds past the end of animalFrames draw nothing.
   */
  public final void drawBody(Graphics g, int x, int y) {
    if (kind - 1 < ShopAssets.instance.animalFrames.length) {
      Image image = ShopAssets.instance.animalFrames[kind - 1];
      int frameHeight = image.getHeight() / 4;
      if (kind == 3) {
        g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0,
          x - image.getWidth() / 2, y - frameHeight / 2 - 10, 20);
      } else if (kind == 4) {
        g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0,
          x - image.getWidth() / 2, y - frameHeight / 2 - 8, 20);
      } else if (kind == 5) {
        g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0,
          x - image.getWidth() / 2, y - frameHeight / 2 - 8, 20);
      } else {
        g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0,
          x - image.getWidth() / 2, y - frameHeight / 2, 20);
      }
    }
  }

  /**
   * Draws a list row: body centred 18 pixels in, label from x + 46, hunger status 20 pixels from
   * the right edge.
   */
  public final void drawLabelled(Graphics g, int x, int y, int width, int height) {
    this.drawBody(g, x + 18, y + 18);
    Text.draw(g, label, x + 36 + 10, y + 18, 0xffff00, 0, 6);
    if (hungry) {
      Text.draw(g, "Đói",
        x + width - 20, y + 18, 0xff0000, 0, 6);
    } else {
      Text.draw(g, "No",
        x + width - 20, y + 18, 0xff00, 0, 6);
    }
  }

  public Animal(int kind) {
    moveTicks = 0;
    if (kind - 1 < ShopAssets.instance.animalFrames.length) {
      Image image = ShopAssets.instance.animalFrames[kind - 1];
      sprite = new Sprite(image, image.getWidth(), image.getHeight() / 4);
    } else {
      sprite = new Sprite();
    }
    state = 1;
    tickCount = 0;
    frameIndex = 0;
    position.x = Math.abs(Random.next(GameCanvas.screenWidth));
    position.y = Math.abs(Random.next(GameCanvas.screenHeight));
    position.dx = 3;
    position.dy = 2;
    moveMode = 0;
    this.kind = kind;
    // Must follow the sprite assignment, since it reads sprite.width.
    maxX = GameCanvas.screenWidth - sprite.width - 10;
  }

  public final void paint(Graphics g) {
    if (state == 1) {
      sprite.draw(frameSequence[frameIndex], position.x, position.y, 0,
        g);
      // Badge cycle by idleTicks: 1 to 20 draw nothing, 21 to 25 draw frame 0, 26 to 30 draw frame
      // 1, and 31 resets the counter without drawing. The badge sits 4 pixels lower while resting.
      if (kind == 6) {
        idleTicks++;
        if (idleTicks > 20) {
          if (idleTicks > 30) {
            animState = 0;
            idleTicks = 0;
          } else {
            if (idleTicks > 25) {
              if (animState != 1) {
                animState = 1;
              }
            } else {
              if (animState != 5) {
                animState = 0;
              }
            }
            if (moveMode == 1) {
              ShopAssets.instance.drawBadgeIcon(g, animState,
                position.x + 31, position.y + 25, 0);
            } else {
              ShopAssets.instance.drawBadgeIcon(g, animState,
                position.x + 31, position.y + 21, 0);
            }
          }
        }
      }
    } else {
      // Moving left: the same frame is drawn with transform 2; the kind 6 counter keeps advancing
      // but no badge is drawn.
      sprite.draw(frameSequence[frameIndex], position.x, position.y, 2,
        g);
      if (kind == 6) {
        idleTicks++;
        if (idleTicks > 20) {
          if (idleTicks > 30) {
            animState = 0;
            idleTicks = 0;
          } else {
            if (idleTicks > 25) {
              if (animState != 1) {
                animState = 1;
              }
            } else {
              if (animState != 5) {
                animState = 0;
              }
            }
          }
        }
      }
    }
    if (hungry) {
      Text.draw(g, "Đói",
        position.x + sprite.width / 2, position.y, 0xff0000, 0, 3);
    }
  }

  public final void update() {
    // A hungry animal freezes on sequence index 4 and neither moves nor animates.
    if (hungry) {
      frameIndex = 4;
      return;
    }
    if (moveMode == 0) {
      position.x = position.x + position.dx;
      position.y = position.y + position.dy;
      // Facing is set from dx before the bounce below, so a wall turn shows on the next update.
      if (position.dx < 0) {
        if (state == 1) {
          state = 0;
        }
      } else {
        if (state == 0) {
          state = 1;
        }
      }
      if (position.x < 0) {
        position.x = 0;
        position.dx = -position.dx;
      }
      if (position.x > maxX) {
        position.x = maxX;
        position.dx = -position.dx;
      }
      if (position.y > GameCanvas.screenHeight - sprite.height) {
        position.y = GameCanvas.screenHeight - sprite.height;
        position.dy = -position.dy;
      }
      if (position.y < -GameData.topBoundary) {
        position.y = -GameData.topBoundary;
        position.dy = -position.dy;
      }
      // on reaching a rest row, randomly keep walking or stop to rest
      int rows = restRows.length;
      // The foot line is 10 pixels above the sprite's bottom; since y moves in steps of dy, a rest
      // row is hit only when a step lands exactly on it, and only the first matching row is used.
      int footY = position.y + sprite.height - 10;
      for (int j = 0; j < rows; j++) {
        if (restRows[j] != footY) {
          continue;
        }
        switch (Random.next(100) % 2) {
          case 0:
            moveMode = 0;
            break;

          case 1:
            moveMode = 1;
            break;
        }
        break;
      }
    }
    tickCount++;
    // Frames advance every fourth update. Walking wraps 0 to 3, so frameIndex 3 becomes 4 and then
    // 0; resting pins it to 4.
    if (tickCount > 3) {
      frameIndex++;
      switch (moveMode) {
        case 0:
          frameIndex %= 4;
          break;

        case 1:
          frameIndex = 4;
          break;
      }
      tickCount = 0;
    }
    if (moveMode == 1) {
      moveTicks++;
      // After more than 100 resting updates a coin flip either resumes walking with a new dy,
      // keeping dx, or starts another rest period.
      if (moveTicks > 100) {
        switch (Random.next(100) % 2) {
          case 0:
            moveMode = 0;
            position.dy = Random.next(1, 5);
            break;

          case 1:
            moveMode = 1;
            break;
        }
        moveTicks = 0;
      }
    }
  }

  static {
    Static.regClass(13);
    initStatics();
  }

  public static void initStatics() {
    // Indices 0–3 form the walk cycle; index 4 is the rest and hungry frame.
    frameSequence = new int[]{1, 2, 3, 2, 0};
  }

  /**
   * initStatics does not rebuild restRows, so it must be assigned again before update runs.
   */
  public static void clearStatics() {
    restRows = null;
    frameSequence = null;
  }
}
