/*
 * Wraps a native growable list of points, filled with reserve and add and read with get, set and
 * size. Other wrappers receive it as a whole through getCPtr. Elements taken out with get are
 * non-owning views, while the list itself is freed by delete or finalize when owned.
 */
package com.samsung.recognitionengine;

public class PointFVector
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected PointFVector(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(PointFVector obj)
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
				RecognitionEngineJNI.delete_PointFVector(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public PointFVector()
	{
		this(RecognitionEngineJNI.new_PointFVector__SWIG_0(), true);
	}

	public PointF get(int i)
	{
		// The element wrapper has ownership false and keeps no reference to this list, so holding
		// it does not keep the list from being finalized.
		return new PointF(RecognitionEngineJNI.PointFVector_get(this.swigCPtr, this, i), false);
	}

	public void set(int i, PointF val)
	{
		RecognitionEngineJNI.PointFVector_set(this.swigCPtr, this, i, PointF.getCPtr(val), val);
	}

	public long size()
	{
		return RecognitionEngineJNI.PointFVector_size(this.swigCPtr, this);
	}

	public void reserve(long n)
	{
		// The argument is a long count that goes straight to the native list; reserve adds no
		// elements, so size is unchanged.
		RecognitionEngineJNI.PointFVector_reserve(this.swigCPtr, this, n);
	}

	public void add(PointF x)
	{
		// The point is passed by handle, and a null point arrives as handle 0.
		RecognitionEngineJNI.PointFVector_add(this.swigCPtr, this, PointF.getCPtr(x), x);
	}

}
