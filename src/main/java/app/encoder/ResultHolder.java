package app.encoder;

/** The result an encoder configuration produced. */
public class ResultHolder {
    public Object result;
}
