package com.samsung.recognitionengine;

/**
 * Keeps a native signature store that signatures are registered into and checked against. It can
 * report how many are registered and return a string model. The handle is freed on delete or
 * finalize when owned.
 */
public class SignatureEngine
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected SignatureEngine(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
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
				RecognitionEngineJNI.delete_SignatureEngine(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public SignatureEngine()
	{
		this(RecognitionEngineJNI.new_SignatureEngine(), true);
	}

	public boolean signatureRegister(Signature signature)
	{
		// Passes the signature by handle and returns the native boolean result unchanged.
		return RecognitionEngineJNI.SignatureEngine_signatureRegister(this.swigCPtr, this, Signature.getCPtr(signature), signature);
	}

	public boolean verify(String fileName, Signature signature)
	{
		// The file name string is passed to native code as given, together with the signature
		// handle.
		return RecognitionEngineJNI.SignatureEngine_verify(this.swigCPtr, this, fileName, Signature.getCPtr(signature), signature);
	}

	public void initRegister()
	{
		RecognitionEngineJNI.SignatureEngine_initRegister(this.swigCPtr, this);
	}

	public int getRegisteredCount()
	{
		return RecognitionEngineJNI.SignatureEngine_getRegisteredCount(this.swigCPtr, this);
	}

	public String getModel()
	{
		// Unlike Trainer and Verifier, the model here comes back as a String, not a Model wrapper.
		return RecognitionEngineJNI.SignatureEngine_getModel(this.swigCPtr, this);
	}

}
