// Example of the recognition engine on a plain JVM, after `mvn -q -B compile`:
//   java -cp target/classes examples/EngineExample.java
// It recognises three strokes, then trains a signature model and verifies two signatures with it.
import com.samsung.recognitionengine.PointF;
import com.samsung.recognitionengine.PointFVector;
import com.samsung.recognitionengine.ShapeInfo;
import com.samsung.recognitionengine.ShapeInfoVector;
import com.samsung.recognitionengine.ShapeRecognizer;
import com.samsung.recognitionengine.Signature;
import com.samsung.recognitionengine.Stroke;
import com.samsung.recognitionengine.TouchPoint;
import com.samsung.recognitionengine.Trainer;
import com.samsung.recognitionengine.VectorOfPointFVectors;
import com.samsung.recognitionengine.VectorOfShapeInfoVectors;
import com.samsung.recognitionengine.Verifier;

public class EngineExample {
    /** A stroke through the corners, with points every 5 pixels along each side. */
    static PointFVector stroke(float... corners) {
        PointFVector points = new PointFVector();
        // Corners come as x,y pairs, so i steps to the x of each corner after the first and each
        // pass draws one side from the previous corner; stroke(0, 0, 200, 10) makes one pass over
        // a side about 200.25 long.
        for (int i = 2; i < corners.length; i += 2) {
            float x0 = corners[i - 2], y0 = corners[i - 1], x1 = corners[i], y1 = corners[i + 1];
            // The side length divided by 5 sets how many steps the side gets, so 200.25 / 5 gives
            // 40 steps and 41 points; the floor of 1 keeps a zero-length side from dividing by
            // zero.
            int steps = (int) Math.max(1, Math.hypot(x1 - x0, y1 - y0) / 5);
            // Only the first side starts at s = 0, because each later side's start is the last
            // point already added; the 100-pixel square gets 21 + 3 × 20 = 81 points.
            for (int s = (i == 2 ? 0 : 1); s <= steps; s++) {
                points.add(new PointF(x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps));
            }
        }
        return points;
    }

    /** A signature of one stroke along a wave, its height scaled by amplitude. */
    static Signature signature(float amplitude) {
        Stroke stroke = new Stroke();
        for (int i = 0; i < 40; i++) {
            TouchPoint point = new TouchPoint();
            // x moves 5 pixels per point, and y follows the sine scaled by amplitude, plus 2
            // pixels at i = 0, 10, 20 and 30; amplitude 0 leaves only those bumps on a flat line.
            point.setPoint(new PointF(i * 5, (float) (amplitude * Math.sin(i / 4.0) + (i % 10 == 0 ? 2 : 0))));
            // Timestamps are 10 apart, so the 40 points span 0 to 390.
            point.setTimestamp(i * 10);
            stroke.add(point);
        }
        Signature signature = new Signature();
        signature.add(stroke);
        return signature;
    }

    public static void main(String[] args) {
        VectorOfPointFVectors strokes = new VectorOfPointFVectors();
        strokes.add(stroke(0, 0, 200, 10));
        strokes.add(stroke(0, 0, 100, 0, 100, 100, 0, 100, 0, 0));
        strokes.add(stroke(0, 100, 50, 0, 100, 100, 0, 100));
        VectorOfShapeInfoVectors groups = new ShapeRecognizer().recognize(strokes);
        // The outer index is printed as the stroke number and each ShapeInfo in its group on its
        // own line.
        for (int i = 0; i < groups.size(); i++) {
            ShapeInfoVector group = groups.get(i);
            for (int j = 0; j < group.size(); j++) {
                ShapeInfo shape = group.get(j);
                System.out.println("stroke " + i + ": " + shape.shapeTypeToString() + ", relevance " + shape.getRelevance());
            }
        }

        Trainer trainer = new Trainer();
        // Three close amplitudes are offered one at a time, and the result of each addSignature
        // call is printed.
        for (float amplitude : new float[] {30, 32, 29}) {
            System.out.println("training signature: " + trainer.addSignature(signature(amplitude)));
        }
        // The model is trained only after all three signatures are added, and the Verifier reads
        // it.
        Verifier verifier = new Verifier(trainer.trainModel());
        // Amplitude 31 falls between the trained amplitudes, while amplitude 0 gives the flat line
        // with bumps.
        System.out.println("same hand authentic: " + verifier.isAuthentic(signature(31)));
        System.out.println("flat line authentic: " + verifier.isAuthentic(signature(0)));
    }
}
