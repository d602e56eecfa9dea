/*
 * Wraps a native list of line segments that Java reads and overwrites by index. The wrapper frees
 * the list on delete or finalization only if it owns it.
 */
package com.samsung.recognitionengine;

public class LinesFVector
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected LinesFVector(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected void finalize()
	{
		delete();
	}

	/**
	 * Ownership is cleared before the native free and the handle zeroed after, so a second call
	 * does nothing and the list is freed at most once.
	 */
	public synchronized void delete()
	{
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				RecognitionEngineJNI.delete_LinesFVector(swigCPtr);
			}

			swigCPtr = 0;
		}
	}

	public LinesFVector()
	{
		this(RecognitionEngineJNI.new_LinesFVector__SWIG_0(), true);
	}

	public LineF get(int i)
	{
		// The returned line is non-owning and holds no reference to this list.
		return new LineF(RecognitionEngineJNI.LinesFVector_get(swigCPtr, this, i), false);
	}

	public void set(int i, LineF val)
	{
		RecognitionEngineJNI.LinesFVector_set(swigCPtr, this, i, LineF.getCPtr(val), val);
	}

	public long size()
	{
		return RecognitionEngineJNI.LinesFVector_size(swigCPtr, this);
	}
}
