package com.samsung.recognitionengine;

/**
 * Wraps a native list of point lists, one per stroke, filled with reserve and add. The recognizer
 * receives it by handle, and get returns non-owning inner lists.
 */
public class VectorOfPointFVectors
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected VectorOfPointFVectors(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(VectorOfPointFVectors obj)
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
				RecognitionEngineJNI.delete_VectorPointFVectors(this.swigCPtr);
			}
			// The handle is zeroed even when this wrapper does not own it, so later calls pass
			// handle 0 to native code.
			this.swigCPtr = 0;
		}
	}

	public VectorOfPointFVectors()
	{
		this(RecognitionEngineJNI.new_VectorPointFVectors__SWIG_0(), true);
	}

	public void reserve(long n)
	{
		RecognitionEngineJNI.VectorPointFVectors_reserve(this.swigCPtr, this, n);
	}

	public void add(PointFVector x)
	{
		// The inner list is passed by handle, and a null list arrives as handle 0.
		RecognitionEngineJNI.VectorPointFVectors_add(this.swigCPtr, this, PointFVector.getCPtr(x), x);
	}

	public PointFVector get(int i)
	{
		// The inner list has ownership false and keeps no reference to this outer list, so holding
		// it does not keep the outer list from being finalized.
		return new PointFVector(RecognitionEngineJNI.VectorPointFVectors_get(this.swigCPtr, this, i), false);
	}

	public long size()
	{
		return RecognitionEngineJNI.VectorPointFVectors_size(this.swigCPtr, this);
	}
}
