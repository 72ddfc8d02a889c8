/*
 * Small working replacement for the Leonids particle library, which no registry here serves.
 * Written from this app's calls, with only the members it uses: particles drawn with one drawable
 * in a view laid over the activity's content, emitted from another view at a given rate, never
 * more alive than the cap, moving with their speeds and the acceleration, turning, and fading out
 * over the last part of their life. Speeds are in px per ms, acceleration in px per ms squared.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private static final long FRAME_MS = 33;

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final List<float[]> particles = new ArrayList<>();
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float accelerationX, accelerationY;
    private int minRotation, maxRotation;
    private float rotationSpeed;
    private float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY;
    private long fadeOutDuration;
    private Interpolator fadeOutInterpolator;
    private View field;
    private View emitter;
    private int gravity;
    private int particlesPerSecond;
    private boolean emitting;
    private float owed;
    private long lastFrame;

    // A particle is {x, y, speedX, speedY, rotation, age in ms}, x and y where it started.
    private static final int X = 0, Y = 1, SPEED_X = 2, SPEED_Y = 3, ROTATION = 4, AGE = 5;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            step(now - lastFrame);
            lastFrame = now;
            if (emitting || !particles.isEmpty()) {
                handler.postDelayed(this, FRAME_MS);
            } else {
                ((ViewGroup) field.getParent()).removeView(field);
                field = null;
            }
        }
    };

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = activity.getResources().getDrawable(drawableResId, activity.getTheme());
        this.timeToLive = timeToLive;
    }

    /** Acceleration in px per ms squared, towards angle degrees (90 is down). */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        accelerationX = (float) (acceleration * Math.cos(Math.toRadians(angle)));
        accelerationY = (float) (acceleration * Math.sin(Math.toRadians(angle)));
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        minRotation = minAngle;
        maxRotation = maxAngle;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeed(float degreesPerSecond) {
        rotationSpeed = degreesPerSecond;
        return this;
    }

    public ParticleSystem setSpeedByComponentsRange(float minX, float maxX, float minY, float maxY) {
        minSpeedX = minX;
        maxSpeedX = maxX;
        minSpeedY = minY;
        maxSpeedY = maxY;
        return this;
    }

    /** Fades each particle out over the last milliseconds of its life. */
    public ParticleSystem setFadeOut(long milliseconds, Interpolator interpolator) {
        fadeOutDuration = milliseconds;
        fadeOutInterpolator = interpolator;
        return this;
    }

    /**
     * Emits from the emitter's side that gravity names (left, right, top, bottom, center), at a
     * random point along it; an axis that gravity leaves open spans the whole view.
     */
    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond) {
        this.emitter = emitter;
        this.gravity = gravity;
        this.particlesPerSecond = particlesPerSecond;
        emitting = true;
        owed = 1;
        if (field == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            field = new View(activity) {
                @Override
                protected void onDraw(Canvas canvas) {
                    drawParticles(canvas);
                }
            };
            content.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            lastFrame = SystemClock.uptimeMillis();
            handler.post(frame);
        }
    }

    /** Stops the emission; the particles already out live their time. */
    public void cancel() {
        emitting = false;
    }

    private void step(long elapsed) {
        for (int i = particles.size() - 1; i >= 0; i--) {
            float[] p = particles.get(i);
            p[AGE] += elapsed;
            if (p[AGE] >= timeToLive) {
                particles.remove(i);
            }
        }
        if (emitting) {
            owed += particlesPerSecond * elapsed / 1000f;
            for (; owed >= 1; owed--) {
                if (particles.size() < maxParticles) {
                    particles.add(newParticle());
                }
            }
        }
        field.invalidate();
    }

    private float[] newParticle() {
        int[] at = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(at);
        ((View) field.getParent()).getLocationInWindow(origin);
        float x = along(at[0] - origin[0], emitter.getWidth(), gravity & Gravity.HORIZONTAL_GRAVITY_MASK,
                Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL);
        float y = along(at[1] - origin[1], emitter.getHeight(), gravity & Gravity.VERTICAL_GRAVITY_MASK,
                Gravity.TOP, Gravity.BOTTOM, Gravity.CENTER_VERTICAL);
        return new float[]{x, y, between(minSpeedX, maxSpeedX), between(minSpeedY, maxSpeedY),
                between(minRotation, maxRotation), 0};
    }

    private float along(int start, int length, int side, int before, int after, int center) {
        if (side == before) {
            return start;
        } else if (side == after) {
            return start + length;
        } else if (side == center) {
            return start + length / 2f;
        }
        return start + random.nextFloat() * length;
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private void drawParticles(Canvas canvas) {
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        for (float[] p : particles) {
            float t = p[AGE];
            float fadeStart = timeToLive - fadeOutDuration;
            float alpha = 1;
            if (t > fadeStart && fadeOutDuration > 0) {
                alpha = 1 - fadeOutInterpolator.getInterpolation((t - fadeStart) / fadeOutDuration);
            }
            canvas.save();
            canvas.translate(p[X] + p[SPEED_X] * t + accelerationX * t * t / 2,
                    p[Y] + p[SPEED_Y] * t + accelerationY * t * t / 2);
            canvas.rotate(p[ROTATION] + rotationSpeed * t / 1000);
            drawable.setAlpha((int) (255 * alpha));
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
