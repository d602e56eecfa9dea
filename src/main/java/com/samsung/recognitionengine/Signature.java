package com.samsung.recognitionengine;

/**
 * Wraps a native signature that is built up stroke by stroke with add. Other wrappers receive it
 * by handle through getCPtr.
 */
public class Signature
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected Signature(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(Signature obj)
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
				RecognitionEngineJNI.delete_Signature(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public Signature()
	{
		this(RecognitionEngineJNI.new_Signature__SWIG_0(), true);
	}

	public void add(Stroke stroke)
	{
		// The stroke is passed by handle, and a null stroke arrives as handle 0.
		RecognitionEngineJNI.Signature_add(this.swigCPtr, this, Stroke.getCPtr(stroke), stroke);
	}

}
