package com.zalvizo.horrorrun.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.BaseScreen;
import unnamed.GLGraphics;
import unnamed.GameAssets;
import unnamed.GameAudio;

/**
 * Activity that shows a full-screen GLSurfaceView and renders it: per frame the screen's update,
 * then its present(), which draws it.
 */
public abstract class GLGame extends Activity implements GLSurfaceView.Renderer
{
  GLGraphics glGraphics;
  GameAudio audio;
  TouchHandler input;
  BaseScreen screen;
  long lastFrameTime;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    GLSurfaceView glView = new GLSurfaceView(this);
    glView.setRenderer(this);
    setContentView(glView);
    glGraphics = new GLGraphics(glView);
    audio = new GameAudio(this);
    input = new TouchHandler();
    glView.setOnTouchListener(input);
  }

  public abstract BaseScreen getStartScreen();

  /**
   * The first surface shows the splash and the start screen; a surface made again reloads the
   * textures, the splash always and the others once GameAssets.load has run.
   */
  @Override
  public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config)
  {
    glGraphics.gl = gl;
    if (screen == null)
    {
      GameAssets.loadSplash(this);
      setScreen(getStartScreen());
    }
    else
    {
      GameAssets.reloadSplash();
      if (GameAssets.hudAtlas != null)
        GameAssets.reloadTextures();
    }
    lastFrameTime = SystemClock.uptimeMillis();
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height)
  {
  }

  /**
   * A screen set during update is first drawn in the next frame, after its own first update.
   */
  @Override
  public synchronized void onDrawFrame(GL10 gl)
  {
    long now = SystemClock.uptimeMillis();
    float deltaTime = (now - lastFrameTime) / 1000.0F;
    lastFrameTime = now;
    BaseScreen screen = this.screen;
    screen.update(deltaTime);
    screen.present();
  }

  /**
   * A screen that can pause gets pause(), which pauses a running game; the music stops too.
   */
  @Override
  public void onPause()
  {
    synchronized (this)
    {
      if (screen != null && screen.isPausable())
        screen.pause();
      if (GameAssets.hudAtlas != null)
        GameAssets.pauseMusic();
    }
    glGraphics.glView.onPause();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    glGraphics.glView.onResume();
  }

  public GLGraphics getGraphics()
  {
    return glGraphics;
  }

  /** Opens assets. */
  public GameAudio getFileIO()
  {
    return audio;
  }

  /** Makes music and sounds. */
  public GameAudio getAudio()
  {
    return audio;
  }

  /** The touch input. */
  public TouchHandler getInput()
  {
    return input;
  }

  public void setScreen(BaseScreen screen)
  {
    this.screen = screen;
  }
}
