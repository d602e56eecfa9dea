package com.samsung.recognitionengine;

/**
 * Wraps a native stroke built by appending touch points. Signatures take strokes by handle through
 * getCPtr.
 */
public class Stroke
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected Stroke(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(Stroke obj)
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
				RecognitionEngineJNI.delete_Stroke(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public Stroke()
	{
		this(RecognitionEngineJNI.new_Stroke__SWIG_0(), true);
	}

	public void add(TouchPoint p)
	{
		// The point is passed by handle, and a null point arrives as handle 0.
		RecognitionEngineJNI.Stroke_add(this.swigCPtr, this, TouchPoint.getCPtr(p), p);
	}

}
