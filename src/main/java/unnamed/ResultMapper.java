package unnamed;

public final class ResultMapper implements ResultFunction {
	public final TransformationOutput owner;

	public ResultMapper(TransformationOutput transformationRequestOutput) {
		owner = transformationRequestOutput;
	}

	@Override
	public final Object apply(Object i) {
		// Only a cast; any other input throws ClassCastException.
		OutputResult result = (OutputResult) i;
		return result;
	}
}
