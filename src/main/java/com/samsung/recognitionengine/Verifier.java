package com.samsung.recognitionengine;

/**
 * Checks signatures against a trained Model under a chosen strictness. It can be set to add extra
 * signatures, and it returns its current model as a new owned wrapper.
 */
public class Verifier
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected Verifier(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected void finalize()
	{
		delete();
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				RecognitionEngineJNI.delete_Verifier(swigCPtr);
			}

			swigCPtr = 0;
		}
	}

	public Verifier(Model model)
	{
		// The model is passed by handle; the constructor keeps no Java reference to it.
		this(RecognitionEngineJNI.new_Verifier(Model.getCPtr(model), model), true);
	}

	public void setStrictnessLevel(StrictnessLevel level)
	{
		RecognitionEngineJNI.Verifier_setStrictnessLevel(swigCPtr, this, level.swigValue());
	}

	public void setAddExtraSignatures(boolean extraAdding)
	{
		RecognitionEngineJNI.Verifier_setAddExtraSignatures(swigCPtr, this, extraAdding);
	}

	public boolean isAuthentic(Signature signature)
	{
		// Passes the signature by handle and returns the native verdict unchanged.
		return RecognitionEngineJNI.Verifier_isAuthentic(swigCPtr, this, Signature.getCPtr(signature), signature);
	}

	public Model getModel()
	{
		// Each call wraps a new owned Model, so every returned wrapper frees its own native
		// object.
		return new Model(RecognitionEngineJNI.Verifier_getModel(swigCPtr, this), true);
	}
}
