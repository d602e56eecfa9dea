package com.samsung.recognitionengine;

/**
 * Collects signatures under simplicity settings and then trains a Model from them. addSignature
 * reports each outcome as a TrainerResult, and trainModel returns a Model that the caller's
 * wrapper owns.
 */
public class Trainer
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected Trainer(long cPtr, boolean cMemoryOwn)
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
				RecognitionEngineJNI.delete_Trainer(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public Trainer()
	{
		this(RecognitionEngineJNI.new_Trainer__SWIG_0(), true);
	}

	public void setSimplicityLevel(SimplicityLevel level)
	{
		// Sends the level's int value, so a null level throws NullPointerException before any
		// native call.
		RecognitionEngineJNI.Trainer_setSimplicityLevel(this.swigCPtr, this, level.swigValue());
	}

	public void setSimplicityChecking(boolean simplicityChecking)
	{
		RecognitionEngineJNI.Trainer_setSimplicityChecking(this.swigCPtr, this, simplicityChecking);
	}

	public TrainerResult addSignature(Signature signature)
	{
		// The raw native result goes through TrainerResult.wrap rather than a constructor.
		return TrainerResult.wrap(RecognitionEngineJNI.Trainer_addSignature(this.swigCPtr, this, Signature.getCPtr(signature), signature));
	}

	public long getSignaturesNumber()
	{
		// The count comes back as a long.
		return RecognitionEngineJNI.Trainer_getSignaturesNumber(this.swigCPtr, this);
	}

	public void setValidateNextSignature(boolean validation)
	{
		RecognitionEngineJNI.Trainer_setValidateNextSignature(this.swigCPtr, this, validation);
	}

	public Model trainModel()
	{
		// The returned Model wrapper owns its native object.
		return new Model(RecognitionEngineJNI.Trainer_trainModel(this.swigCPtr, this), true);
	}

}
