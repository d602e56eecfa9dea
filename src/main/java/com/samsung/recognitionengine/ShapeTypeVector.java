package com.samsung.recognitionengine;

/**
 * Wraps a native list of shape types. It is filled with reserve and add and passed whole by
 * handle, for example to limit a recognizer.
 */
public class ShapeTypeVector
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ShapeTypeVector(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(ShapeTypeVector obj)
	{
		// A null list becomes handle 0.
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
				RecognitionEngineJNI.delete_ShapeTypeVector(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public ShapeTypeVector()
	{
		this(RecognitionEngineJNI.new_ShapeTypeVector__SWIG_0(), true);
	}

	public void reserve(long n)
	{
		RecognitionEngineJNI.ShapeTypeVector_reserve(this.swigCPtr, this, n);
	}

	public void add(ShapeType x)
	{
		// Only the int from swigValue crosses to native code, and a null type throws
		// NullPointerException here.
		RecognitionEngineJNI.ShapeTypeVector_add(this.swigCPtr, this, x.swigValue());
	}

}
