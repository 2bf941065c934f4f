package com.zalvizo.horrorrun.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectPool;
import unnamed.TouchEvent;

/**
 * Turns the view's MotionEvents into TouchEvents (0 down, 1 up, 2 dragged, view pixels). The UI
 * thread adds them and the GL thread takes them, both under this object's lock.
 */
public final class TouchHandler implements View.OnTouchListener
{
  private final ObjectPool pool = new ObjectPool(TouchEvent::new);
  private final List<TouchEvent> touchEvents = new ArrayList<>();
  private final List<TouchEvent> touchEventsBuffer = new ArrayList<>();

  @Override
  public synchronized boolean onTouch(View v, MotionEvent event)
  {
    int action = event.getActionMasked();
    int type = action == MotionEvent.ACTION_MOVE ? 2
        : action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN ? 0 : 1;
    // A drag reports every pointer; a press or release only the pointer it is about.
    int first = type == 2 ? 0 : event.getActionIndex();
    int last = type == 2 ? event.getPointerCount() : first + 1;
    for (int i = first; i < last; i++)
    {
      TouchEvent touchEvent = (TouchEvent) pool.obtain();
      touchEvent.type = type;
      touchEvent.pointer = event.getPointerId(i);
      touchEvent.x = (int) event.getX(i);
      touchEvent.y = (int) event.getY(i);
      touchEventsBuffer.add(touchEvent);
    }
    return true;
  }

  /**
   * The events that arrived since the previous call. The list stays as it is until the next call.
   */
  public synchronized List<TouchEvent> getTouchEvents()
  {
    for (TouchEvent touchEvent : touchEvents)
      pool.release(touchEvent);
    touchEvents.clear();
    touchEvents.addAll(touchEventsBuffer);
    touchEventsBuffer.clear();
    return touchEvents;
  }

  /**
   * Drops the events that arrived since the last getTouchEvents; the list it handed out is kept.
   */
  public synchronized void clearTouchEvents()
  {
    for (TouchEvent touchEvent : touchEventsBuffer)
      pool.release(touchEvent);
    touchEventsBuffer.clear();
  }
}
