package com.samsung.recognitionengine;

/**
 * Handle to a native signature model, made by Trainer.trainModel and read by Verifier.
 */
public class Model
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected Model(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(Model obj)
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
				RecognitionEngineJNI.delete_Model(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}
}
