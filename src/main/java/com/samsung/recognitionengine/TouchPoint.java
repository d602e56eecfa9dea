package com.samsung.recognitionengine;

/**
 * Wraps a native touch sample that is filled through setters for position, time, pressure, tilt
 * and orientation. It exposes no getters, and it reaches strokes by handle through getCPtr.
 */
public class TouchPoint
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected TouchPoint(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(TouchPoint obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize()
	{
		delete();
	}

	public synchronized void delete()
	{
		if (this.swigCPtr != 0)
		{
			if (this.swigCMemOwn)
			{
				this.swigCMemOwn = false;
				RecognitionEngineJNI.delete_TouchPoint(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public TouchPoint()
	{
		this(RecognitionEngineJNI.new_TouchPoint__SWIG_0(), true);
	}

	public void setTimestamp(double timestamp)
	{
		// The timestamp goes across as a double, while the other scalar setters take floats.
		RecognitionEngineJNI.TouchPoint_setTimestamp(this.swigCPtr, this, timestamp);
	}

	public void setPressure(float pressure)
	{
		RecognitionEngineJNI.TouchPoint_setPressure(this.swigCPtr, this, pressure);
	}

	public void setPoint(PointF point)
	{
		// Only the point's handle is sent, and a null point arrives as handle 0.
		RecognitionEngineJNI.TouchPoint_setPoint(this.swigCPtr, this, PointF.getCPtr(point), point);
	}

	public void setTilt(float tilt)
	{
		RecognitionEngineJNI.TouchPoint_setTilt(this.swigCPtr, this, tilt);
	}

	public void setOrientation(float orientation)
	{
		RecognitionEngineJNI.TouchPoint_setOrientation(this.swigCPtr, this, orientation);
	}

}
