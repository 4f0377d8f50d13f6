/*
 * Exposes a native one-dimensional kernel to Java as static calls that return an int. It turns
 * each buffer or primitive array argument into an object plus a byte offset, which is the form the
 * private native methods take. Every method with array arguments has two public forms. The buffer
 * form requires each non-null extra buffer to match the first buffer's direct or heap kind, then
 * calls the 0-suffixed native with direct buffers or the 1-suffixed native with their backing
 * arrays. The array form checks each offset against its array's length and always calls the
 * 1-suffixed native, scaling each offset by its element size. Calls that take only scalars are
 * public natives with no Java-side checks, and the class itself keeps no state.
 */
package ext;

import com.sun.gluegen.runtime.BufferFactory;

import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

/**
 * Holds only static members, so a caller never needs an instance. The native result of every
 * wrapper is returned unchanged, with no Java-side interpretation of the int.
 */
public class libWUFI1DKernel {

  /**
   * Empty public constructor. Since every method and constant is static, an instance carries no
   * state and is not needed to make any call.
   */
  public libWUFI1DKernel() {
  }

  /**
   * Named int constant with value 0, next to the integer-coded flag arguments such as checkbool's
   * b. Nothing in this class reads it.
   */
  public static final int WUFIFALSE = 0;

  /**
   * Buffer form of checkbool. All three buffers are IntBuffers, so each native offset counts
   * 4-byte ints. The first buffer, i, decides whether the direct native or the array-backed native
   * is used. A non-null btrue or bfalse of the other kind is rejected before any native call is
   * made.
   */
  public static int checkbool(int b, IntBuffer i, IntBuffer btrue, IntBuffer bfalse) {
    // The direct or heap kind of i is the reference value. The later checks compare the other
    // buffers against it rather than against each other.
    boolean _direct = BufferFactory.isDirect(i);
    // A null btrue skips the kind check, so nulls never cause a mismatch exception here. The else
    // chain stops at the first mismatch, so the message names only the earliest bad argument in
    // parameter order.
    if (btrue != null && _direct != BufferFactory.isDirect(btrue)) {
      throw new RuntimeException("Argument \"btrue\" : Buffers passed to this method must all be either direct or indirect");
    } else {
      if (bfalse != null && _direct != BufferFactory.isDirect(bfalse)) {
        throw new RuntimeException("Argument \"bfalse\" : Buffers passed to this method must all be either direct or indirect");
      }
    }
    // For direct buffers, the buffer objects themselves go to checkbool0, each followed by the
    // byte offset the library reports for its current position.
    if (_direct) {
      return checkbool0(b, i, BufferFactory.getDirectBufferByteOffset(i), btrue, BufferFactory.getDirectBufferByteOffset(btrue), bfalse, BufferFactory.getDirectBufferByteOffset(bfalse));
    } else {
      // For heap buffers, the backing arrays go to checkbool1, together with offsets the library
      // computes from each buffer's position. This is the same native that the array overload
      // calls.
      return checkbool1(b, BufferFactory.getArray(i), BufferFactory.getIndirectBufferByteOffset(i), BufferFactory.getArray(btrue), BufferFactory.getIndirectBufferByteOffset(btrue), BufferFactory.getArray(bfalse), BufferFactory.getIndirectBufferByteOffset(bfalse));
    }
  }

  /**
   * Direct-buffer native. Each Object argument is immediately followed by its byte offset, and the
   * native side sees the arguments only by position, so this order must stay in step with both
   * call sites.
   */
  private static native int checkbool0(int b, Object i, int i_offset, Object btrue, int btrue_offset, Object bfalse, int bfalse_offset);

  /**
   * Native for array-backed data, shared by the heap-buffer path and the int[] overload. Its
   * offsets are byte counts, not element indices.
   */
  private static native int checkbool1(int b, Object i, int i_offset, Object btrue, int btrue_offset, Object bfalse, int bfalse_offset);

  /**
   * Array form of checkbool. The caller gives element indices, and this method converts them to
   * byte offsets before calling checkbool1 directly, with no direct-buffer path.
   */
  public static int checkbool(int b, int[] i, int i_offset, int[] btrue, int btrue_offset, int[] bfalse, int bfalse_offset) {
    // An offset equal to or past the array's length throws before any native call. For a 4-element
    // array, i_offset 4 is rejected and 3 is accepted. A null array skips the check.
    if (i != null && i.length <= i_offset) {
      throw new RuntimeException("array offset argument \"i_offset\" (" + i_offset + ") equals or exceeds array length (" + i.length + ")");
    } else {
      if (btrue != null && btrue.length <= btrue_offset) {
        throw new RuntimeException("array offset argument \"btrue_offset\" (" + btrue_offset + ") equals or exceeds array length (" + btrue.length + ")");
      } else {
        if (bfalse != null && bfalse.length <= bfalse_offset) {
          throw new RuntimeException("array offset argument \"bfalse_offset\" (" + bfalse_offset + ") equals or exceeds array length (" + bfalse.length + ")");
        } else {
          // Each int offset is multiplied by 4 to get bytes. For example, i_offset 5 becomes byte
          // offset 20 and btrue_offset 0 stays 0.
          return checkbool1(b, i, 4 * i_offset, btrue, 4 * btrue_offset, bfalse, 4 * bfalse_offset);
        }
      }
    }
  }

  /**
   * Buffer form of wufiCaldw, with a single DoubleBuffer output slot. Because dw is the only
   * buffer, no kind-mismatch check is needed and its kind alone picks the native.
   */
  public static int wufiCaldw(int id, int imat, double w, DoubleBuffer dw, int suc) {
    boolean _direct = BufferFactory.isDirect(dw);
    if (_direct) {
      // The direct dw goes to wufiCaldw0 with its byte offset. The scalar suc is passed after the
      // offset, matching the native's parameter order.
      return wufiCaldw0(id, imat, w, dw, BufferFactory.getDirectBufferByteOffset(dw), suc);
    } else {
      // For a heap dw, the backing array and library-computed offset go to wufiCaldw1.
      return wufiCaldw1(id, imat, w, BufferFactory.getArray(dw), BufferFactory.getIndirectBufferByteOffset(dw), suc);
    }
  }

  /**
   * The native parameter list places dw and dw_offset between w and suc. Both call sites rely on
   * this order.
   */
  private static native int wufiCaldw0(int id, int imat, double w, Object dw, int dw_offset, int suc);

  private static native int wufiCaldw1(int id, int imat, double w, Object dw, int dw_offset, int suc);

  /**
   * Array form of wufiCaldw. It takes a double[] and an element index, and it always uses the
   * array-backed native.
   */
  public static int wufiCaldw(int id, int imat, double w, double[] dw, int dw_offset, int suc) {
    // dw_offset must be below dw.length, so an array of length 1 allows only offset 0. A null dw
    // is not checked and is passed through.
    if (dw != null && dw.length <= dw_offset) {
      throw new RuntimeException("array offset argument \"dw_offset\" (" + dw_offset + ") equals or exceeds array length (" + dw.length + ")");
    } else {
      // Doubles are 8 bytes, so the element index is scaled by 8. For example, dw_offset 3 becomes
      // byte offset 24.
      return wufiCaldw1(id, imat, w, dw, 8 * dw_offset, suc);
    }
  }

  /**
   * Buffer form of wufiCalent, with one DoubleBuffer h. Its direct or heap kind alone selects
   * wufiCalent0 or wufiCalent1.
   */
  public static int wufiCalent(int id, int imat, double w, DoubleBuffer h) {
    boolean _direct = BufferFactory.isDirect(h);
    if (_direct) {
      return wufiCalent0(id, imat, w, h, BufferFactory.getDirectBufferByteOffset(h));
    } else {
      // For a heap buffer, the backing array is passed with the library's byte offset for the
      // buffer position, the same units the array overload produces with 8 * h_offset.
      return wufiCalent1(id, imat, w, BufferFactory.getArray(h), BufferFactory.getIndirectBufferByteOffset(h));
    }
  }

  private static native int wufiCalent0(int id, int imat, double w, Object h, int h_offset);

  private static native int wufiCalent1(int id, int imat, double w, Object h, int h_offset);

  /**
   * Array form of wufiCalent. It rejects an h_offset at or past h.length, then passes the offset
   * scaled by 8. For example, h_offset 2 becomes byte offset 16.
   */
  public static int wufiCalent(int id, int imat, double w, double[] h, int h_offset) {
    if (h != null && h.length <= h_offset) {
      throw new RuntimeException("array offset argument \"h_offset\" (" + h_offset + ") equals or exceeds array length (" + h.length + ")");
    } else {
      return wufiCalent1(id, imat, w, h, 8 * h_offset);
    }
  }

  /**
   * Buffer form of wufiCallam. Two scalar doubles, w and te, come before the single DoubleBuffer
   * lam, whose kind alone picks the native.
   */
  public static int wufiCallam(int id, int imat, double w, double te, DoubleBuffer lam) {
    boolean _direct = BufferFactory.isDirect(lam);
    if (_direct) {
      return wufiCallam0(id, imat, w, te, lam, BufferFactory.getDirectBufferByteOffset(lam));
    } else {
      return wufiCallam1(id, imat, w, te, BufferFactory.getArray(lam), BufferFactory.getIndirectBufferByteOffset(lam));
    }
  }

  private static native int wufiCallam0(int id, int imat, double w, double te, Object lam, int lam_offset);

  private static native int wufiCallam1(int id, int imat, double w, double te, Object lam, int lam_offset);

  /**
   * Array form of wufiCallam. With lam of length 10, lam_offset 9 passes the check and becomes
   * byte offset 72, while 10 throws.
   */
  public static int wufiCallam(int id, int imat, double w, double te, double[] lam, int lam_offset) {
    if (lam != null && lam.length <= lam_offset) {
      throw new RuntimeException("array offset argument \"lam_offset\" (" + lam_offset + ") equals or exceeds array length (" + lam.length + ")");
    } else {
      return wufiCallam1(id, imat, w, te, lam, 8 * lam_offset);
    }
  }

  /**
   * Buffer form of wufiCalmu. It takes a scalar fi and one DoubleBuffer mu, and it dispatches on
   * the kind of mu only.
   */
  public static int wufiCalmu(int id, int imat, double fi, DoubleBuffer mu) {
    boolean _direct = BufferFactory.isDirect(mu);
    if (_direct) {
      return wufiCalmu0(id, imat, fi, mu, BufferFactory.getDirectBufferByteOffset(mu));
    } else {
      return wufiCalmu1(id, imat, fi, BufferFactory.getArray(mu), BufferFactory.getIndirectBufferByteOffset(mu));
    }
  }

  private static native int wufiCalmu0(int id, int imat, double fi, Object mu, int mu_offset);

  private static native int wufiCalmu1(int id, int imat, double fi, Object mu, int mu_offset);

  /**
   * Array form of wufiCalmu. It checks mu_offset against mu.length, then passes 8 * mu_offset. For
   * example, index 4 becomes byte offset 32.
   */
  public static int wufiCalmu(int id, int imat, double fi, double[] mu, int mu_offset) {
    if (mu != null && mu.length <= mu_offset) {
      throw new RuntimeException("array offset argument \"mu_offset\" (" + mu_offset + ") equals or exceeds array length (" + mu.length + ")");
    } else {
      return wufiCalmu1(id, imat, fi, mu, 8 * mu_offset);
    }
  }

  /**
   * Native call with no arguments that returns an int. It has no Java wrapper and no checks.
   */
  public static native int wufiCreateContext();

  /**
   * Native call taking an int id and returning an int. It is called directly, with no Java-side
   * validation of the id.
   */
  public static native int wufiDeleteContext(int id);

  /**
   * Buffer form of wufiGetFlux, with six DoubleBuffers. te decides the kind, and fi, flute, fluh,
   * fludif and flukap are each checked against it in that order when non-null. A mismatch throws
   * before any native call, so no native work happens on a rejected call.
   */
  public static int wufiGetFlux(int id, int n, DoubleBuffer te, DoubleBuffer fi, DoubleBuffer flute, DoubleBuffer fluh, DoubleBuffer fludif, DoubleBuffer flukap) {
    // Only te's kind is read here, so te sets the rule that every other non-null buffer must
    // follow.
    boolean _direct = BufferFactory.isDirect(te);
    if (fi != null && _direct != BufferFactory.isDirect(fi)) {
      throw new RuntimeException("Argument \"fi\" : Buffers passed to this method must all be either direct or indirect");
    } else {
      if (flute != null && _direct != BufferFactory.isDirect(flute)) {
        throw new RuntimeException("Argument \"flute\" : Buffers passed to this method must all be either direct or indirect");
      } else {
        if (fluh != null && _direct != BufferFactory.isDirect(fluh)) {
          throw new RuntimeException("Argument \"fluh\" : Buffers passed to this method must all be either direct or indirect");
        } else {
          if (fludif != null && _direct != BufferFactory.isDirect(fludif)) {
            throw new RuntimeException("Argument \"fludif\" : Buffers passed to this method must all be either direct or indirect");
          } else {
            if (flukap != null && _direct != BufferFactory.isDirect(flukap)) {
              throw new RuntimeException("Argument \"flukap\" : Buffers passed to this method must all be either direct or indirect");
            }
          }
        }
      }
    }
    // In the direct case, each of the six buffers is passed with its own byte offset. The scalar
    // pair id and n leads the list.
    if (_direct) {
      return wufiGetFlux0(id, n, te, BufferFactory.getDirectBufferByteOffset(te), fi, BufferFactory.getDirectBufferByteOffset(fi), flute, BufferFactory.getDirectBufferByteOffset(flute), fluh, BufferFactory.getDirectBufferByteOffset(fluh), fludif, BufferFactory.getDirectBufferByteOffset(fludif), flukap, BufferFactory.getDirectBufferByteOffset(flukap));
    } else {
      // In the heap case, all six buffers are reduced to backing array plus offset before the call
      // to wufiGetFlux1.
      return wufiGetFlux1(id, n, BufferFactory.getArray(te), BufferFactory.getIndirectBufferByteOffset(te), BufferFactory.getArray(fi), BufferFactory.getIndirectBufferByteOffset(fi), BufferFactory.getArray(flute), BufferFactory.getIndirectBufferByteOffset(flute), BufferFactory.getArray(fluh), BufferFactory.getIndirectBufferByteOffset(fluh), BufferFactory.getArray(fludif), BufferFactory.getIndirectBufferByteOffset(fludif), BufferFactory.getArray(flukap), BufferFactory.getIndirectBufferByteOffset(flukap));
    }
  }

  /**
   * Native signature with id, n, then six object/offset pairs. Reordering any pair here would hand
   * data to the wrong native slot, because the native side matches arguments by position.
   */
  private static native int wufiGetFlux0(int id, int n, Object te, int te_offset, Object fi, int fi_offset, Object flute, int flute_offset, Object fluh, int fluh_offset, Object fludif, int fludif_offset, Object flukap, int flukap_offset);

  private static native int wufiGetFlux1(int id, int n, Object te, int te_offset, Object fi, int fi_offset, Object flute, int flute_offset, Object fluh, int fluh_offset, Object fludif, int fludif_offset, Object flukap, int flukap_offset);

  /**
   * Array form of wufiGetFlux. Each of the six offsets is checked in parameter order, and the
   * first one at or past its array length throws with that argument's name.
   */
  public static int wufiGetFlux(int id, int n, double[] te, int te_offset, double[] fi, int fi_offset, double[] flute, int flute_offset, double[] fluh, int fluh_offset, double[] fludif, int fludif_offset, double[] flukap, int flukap_offset) {
    if (te != null && te.length <= te_offset) {
      throw new RuntimeException("array offset argument \"te_offset\" (" + te_offset + ") equals or exceeds array length (" + te.length + ")");
    } else {
      if (fi != null && fi.length <= fi_offset) {
        throw new RuntimeException("array offset argument \"fi_offset\" (" + fi_offset + ") equals or exceeds array length (" + fi.length + ")");
      } else {
        if (flute != null && flute.length <= flute_offset) {
          throw new RuntimeException("array offset argument \"flute_offset\" (" + flute_offset + ") equals or exceeds array length (" + flute.length + ")");
        } else {
          if (fluh != null && fluh.length <= fluh_offset) {
            throw new RuntimeException("array offset argument \"fluh_offset\" (" + fluh_offset + ") equals or exceeds array length (" + fluh.length + ")");
          } else {
            if (fludif != null && fludif.length <= fludif_offset) {
              throw new RuntimeException("array offset argument \"fludif_offset\" (" + fludif_offset + ") equals or exceeds array length (" + fludif.length + ")");
            } else {
              if (flukap != null && flukap.length <= flukap_offset) {
                throw new RuntimeException("array offset argument \"flukap_offset\" (" + flukap_offset + ") equals or exceeds array length (" + flukap.length + ")");
              } else {
                // All six arrays hold doubles, so every offset is scaled by 8. For example,
                // te_offset 1 and flukap_offset 3 become 8 and 24 bytes.
                return wufiGetFlux1(id, n, te, 8 * te_offset, fi, 8 * fi_offset, flute, 8 * flute_offset, fluh, 8 * fluh_offset, fludif, 8 * fludif_offset, flukap, 8 * flukap_offset);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Buffer form of wufiGetIntermediate, with eight DoubleBuffers and a scalar nmat between dewte
   * and wcm. te's kind is the reference, and the seven others are compared with it in parameter
   * order.
   */
  public static int wufiGetIntermediate(int id, int n, DoubleBuffer te, DoubleBuffer fi, DoubleBuffer w, DoubleBuffer ps, DoubleBuffer dewte, int nmat, DoubleBuffer wcm, DoubleBuffer twc, DoubleBuffer twca) {
    boolean _direct = BufferFactory.isDirect(te);
    if (fi != null && _direct != BufferFactory.isDirect(fi)) {
      throw new RuntimeException("Argument \"fi\" : Buffers passed to this method must all be either direct or indirect");
    } else {
      if (w != null && _direct != BufferFactory.isDirect(w)) {
        throw new RuntimeException("Argument \"w\" : Buffers passed to this method must all be either direct or indirect");
      } else {
        if (ps != null && _direct != BufferFactory.isDirect(ps)) {
          throw new RuntimeException("Argument \"ps\" : Buffers passed to this method must all be either direct or indirect");
        } else {
          if (dewte != null && _direct != BufferFactory.isDirect(dewte)) {
            throw new RuntimeException("Argument \"dewte\" : Buffers passed to this method must all be either direct or indirect");
          } else {
            if (wcm != null && _direct != BufferFactory.isDirect(wcm)) {
              throw new RuntimeException("Argument \"wcm\" : Buffers passed to this method must all be either direct or indirect");
            } else {
              if (twc != null && _direct != BufferFactory.isDirect(twc)) {
                throw new RuntimeException("Argument \"twc\" : Buffers passed to this method must all be either direct or indirect");
              } else {
                if (twca != null && _direct != BufferFactory.isDirect(twca)) {
                  throw new RuntimeException("Argument \"twca\" : Buffers passed to this method must all be either direct or indirect");
                }
              }
            }
          }
        }
      }
    }
    // The scalar nmat is placed between the dewte pair and the wcm pair in both native calls,
    // exactly where the native signatures expect it.
    if (_direct) {
      return wufiGetIntermediate0(id, n, te, BufferFactory.getDirectBufferByteOffset(te), fi, BufferFactory.getDirectBufferByteOffset(fi), w, BufferFactory.getDirectBufferByteOffset(w), ps, BufferFactory.getDirectBufferByteOffset(ps), dewte, BufferFactory.getDirectBufferByteOffset(dewte), nmat, wcm, BufferFactory.getDirectBufferByteOffset(wcm), twc, BufferFactory.getDirectBufferByteOffset(twc), twca, BufferFactory.getDirectBufferByteOffset(twca));
    } else {
      // In the heap path, each of the eight buffers becomes a backing array plus library byte
      // offset. nmat is forwarded unchanged.
      return wufiGetIntermediate1(id, n, BufferFactory.getArray(te), BufferFactory.getIndirectBufferByteOffset(te), BufferFactory.getArray(fi), BufferFactory.getIndirectBufferByteOffset(fi), BufferFactory.getArray(w), BufferFactory.getIndirectBufferByteOffset(w), BufferFactory.getArray(ps), BufferFactory.getIndirectBufferByteOffset(ps), BufferFactory.getArray(dewte), BufferFactory.getIndirectBufferByteOffset(dewte), nmat, BufferFactory.getArray(wcm), BufferFactory.getIndirectBufferByteOffset(wcm), BufferFactory.getArray(twc), BufferFactory.getIndirectBufferByteOffset(twc), BufferFactory.getArray(twca), BufferFactory.getIndirectBufferByteOffset(twca));
    }
  }

  /**
   * Native parameter order is id, n, five object/offset pairs, nmat, and then three more pairs.
   * Both call sites depend on this exact sequence.
   */
  private static native int wufiGetIntermediate0(int id, int n, Object te, int te_offset, Object fi, int fi_offset, Object w, int w_offset, Object ps, int ps_offset, Object dewte, int dewte_offset, int nmat, Object wcm, int wcm_offset, Object twc, int twc_offset, Object twca, int twca_offset);

  private static native int wufiGetIntermediate1(int id, int n, Object te, int te_offset, Object fi, int fi_offset, Object w, int w_offset, Object ps, int ps_offset, Object dewte, int dewte_offset, int nmat, Object wcm, int wcm_offset, Object twc, int twc_offset, Object twca, int twca_offset);

  /**
   * Array form of wufiGetIntermediate. Eight offset checks run in parameter order, and the first
   * failing array names itself in the RuntimeException message.
   */
  public static int wufiGetIntermediate(int id, int n, double[] te, int te_offset, double[] fi, int fi_offset, double[] w, int w_offset, double[] ps, int ps_offset, double[] dewte, int dewte_offset, int nmat, double[] wcm, int wcm_offset, double[] twc, int twc_offset, double[] twca, int twca_offset) {
    if (te != null && te.length <= te_offset) {
      throw new RuntimeException("array offset argument \"te_offset\" (" + te_offset + ") equals or exceeds array length (" + te.length + ")");
    } else {
      if (fi != null && fi.length <= fi_offset) {
        throw new RuntimeException("array offset argument \"fi_offset\" (" + fi_offset + ") equals or exceeds array length (" + fi.length + ")");
      } else {
        if (w != null && w.length <= w_offset) {
          throw new RuntimeException("array offset argument \"w_offset\" (" + w_offset + ") equals or exceeds array length (" + w.length + ")");
        } else {
          if (ps != null && ps.length <= ps_offset) {
            throw new RuntimeException("array offset argument \"ps_offset\" (" + ps_offset + ") equals or exceeds array length (" + ps.length + ")");
          } else {
            if (dewte != null && dewte.length <= dewte_offset) {
              throw new RuntimeException("array offset argument \"dewte_offset\" (" + dewte_offset + ") equals or exceeds array length (" + dewte.length + ")");
            } else {
              if (wcm != null && wcm.length <= wcm_offset) {
                throw new RuntimeException("array offset argument \"wcm_offset\" (" + wcm_offset + ") equals or exceeds array length (" + wcm.length + ")");
              } else {
                if (twc != null && twc.length <= twc_offset) {
                  throw new RuntimeException("array offset argument \"twc_offset\" (" + twc_offset + ") equals or exceeds array length (" + twc.length + ")");
                } else {
                  if (twca != null && twca.length <= twca_offset) {
                    throw new RuntimeException("array offset argument \"twca_offset\" (" + twca_offset + ") equals or exceeds array length (" + twca.length + ")");
                  } else {
                    // Every array is a double[], so each index is multiplied by 8. For example,
                    // wcm_offset 2 becomes 16 and twca_offset 0 stays 0.
                    return wufiGetIntermediate1(id, n, te, 8 * te_offset, fi, 8 * fi_offset, w, 8 * w_offset, ps, 8 * ps_offset, dewte, 8 * dewte_offset, nmat, wcm, 8 * wcm_offset, twc, 8 * twc_offset, twca, 8 * twca_offset);
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Buffer form of wufiGetSourceQuantity. The scalars id, isource and n come first, followed by
   * four DoubleBuffers whose kind must match te's whenever they are non-null.
   */
  public static int wufiGetSourceQuantity(int id, int isource, int n, DoubleBuffer te, DoubleBuffer fi, DoubleBuffer hs, DoubleBuffer ms) {
    boolean _direct = BufferFactory.isDirect(te);
    if (fi != null && _direct != BufferFactory.isDirect(fi)) {
      throw new RuntimeException("Argument \"fi\" : Buffers passed to this method must all be either direct or indirect");
    } else {
      if (hs != null && _direct != BufferFactory.isDirect(hs)) {
        throw new RuntimeException("Argument \"hs\" : Buffers passed to this method must all be either direct or indirect");
      } else {
        if (ms != null && _direct != BufferFactory.isDirect(ms)) {
          throw new RuntimeException("Argument \"ms\" : Buffers passed to this method must all be either direct or indirect");
        }
      }
    }
    // Direct path. Each buffer travels with its own byte offset, so buffers whose positions differ
    // are all read from their own current positions.
    if (_direct) {
      return wufiGetSourceQuantity0(id, isource, n, te, BufferFactory.getDirectBufferByteOffset(te), fi, BufferFactory.getDirectBufferByteOffset(fi), hs, BufferFactory.getDirectBufferByteOffset(hs), ms, BufferFactory.getDirectBufferByteOffset(ms));
    } else {
      return wufiGetSourceQuantity1(id, isource, n, BufferFactory.getArray(te), BufferFactory.getIndirectBufferByteOffset(te), BufferFactory.getArray(fi), BufferFactory.getIndirectBufferByteOffset(fi), BufferFactory.getArray(hs), BufferFactory.getIndirectBufferByteOffset(hs), BufferFactory.getArray(ms), BufferFactory.getIndirectBufferByteOffset(ms));
    }
  }

  private static native int wufiGetSourceQuantity0(int id, int isource, int n, Object te, int te_offset, Object fi, int fi_offset, Object hs, int hs_offset, Object ms, int ms_offset);

  private static native int wufiGetSourceQuantity1(int id, int isource, int n, Object te, int te_offset, Object fi, int fi_offset, Object hs, int hs_offset, Object ms, int ms_offset);

  /**
   * Array form of wufiGetSourceQuantity. It checks the offsets of te, fi, hs and ms in that order,
   * then calls the array-backed native with each offset times 8.
   */
  public static int wufiGetSourceQuantity(int id, int isource, int n, double[] te, int te_offset, double[] fi, int fi_offset, double[] hs, int hs_offset, double[] ms, int ms_offset) {
    if (te != null && te.length <= te_offset) {
      throw new RuntimeException("array offset argument \"te_offset\" (" + te_offset + ") equals or exceeds array length (" + te.length + ")");
    } else {
      if (fi != null && fi.length <= fi_offset) {
        throw new RuntimeException("array offset argument \"fi_offset\" (" + fi_offset + ") equals or exceeds array length (" + fi.length + ")");
      } else {
        if (hs != null && hs.length <= hs_offset) {
          throw new RuntimeException("array offset argument \"hs_offset\" (" + hs_offset + ") equals or exceeds array length (" + hs.length + ")");
        } else {
          if (ms != null && ms.length <= ms_offset) {
            throw new RuntimeException("array offset argument \"ms_offset\" (" + ms_offset + ") equals or exceeds array length (" + ms.length + ")");
          } else {
            // For example, hs_offset 5 reaches the native as byte offset 40.
            return wufiGetSourceQuantity1(id, isource, n, te, 8 * te_offset, fi, 8 * fi_offset, hs, 8 * hs_offset, ms, 8 * ms_offset);
          }
        }
      }
    }
  }

  /**
   * Buffer form of wufiGetSurfaceCoeff. It takes four DoubleBuffers and no count argument, and
   * alfaw's kind governs the kind check on betaw, alfae and betae.
   */
  public static int wufiGetSurfaceCoeff(int id, DoubleBuffer alfaw, DoubleBuffer betaw, DoubleBuffer alfae, DoubleBuffer betae) {
    boolean _direct = BufferFactory.isDirect(alfaw);
    if (betaw != null && _direct != BufferFactory.isDirect(betaw)) {
      throw new RuntimeException("Argument \"betaw\" : Buffers passed to this method must all be either direct or indirect");
    } else {
      if (alfae != null && _direct != BufferFactory.isDirect(alfae)) {
        throw new RuntimeException("Argument \"alfae\" : Buffers passed to this method must all be either direct or indirect");
      } else {
        if (betae != null && _direct != BufferFactory.isDirect(betae)) {
          throw new RuntimeException("Argument \"betae\" : Buffers passed to this method must all be either direct or indirect");
        }
      }
    }
    // Direct buffers go to wufiGetSurfaceCoeff0 and heap buffers go to wufiGetSurfaceCoeff1, the
    // native the double[] overload also reaches.
    if (_direct) {
      return wufiGetSurfaceCoeff0(id, alfaw, BufferFactory.getDirectBufferByteOffset(alfaw), betaw, BufferFactory.getDirectBufferByteOffset(betaw), alfae, BufferFactory.getDirectBufferByteOffset(alfae), betae, BufferFactory.getDirectBufferByteOffset(betae));
    } else {
      return wufiGetSurfaceCoeff1(id, BufferFactory.getArray(alfaw), BufferFactory.getIndirectBufferByteOffset(alfaw), BufferFactory.getArray(betaw), BufferFactory.getIndirectBufferByteOffset(betaw), BufferFactory.getArray(alfae), BufferFactory.getIndirectBufferByteOffset(alfae), BufferFactory.getArray(betae), BufferFactory.getIndirectBufferByteOffset(betae));
    }
  }

  private static native int wufiGetSurfaceCoeff0(int id, Object alfaw, int alfaw_offset, Object betaw, int betaw_offset, Object alfae, int alfae_offset, Object betae, int betae_offset);

  private static native int wufiGetSurfaceCoeff1(int id, Object alfaw, int alfaw_offset, Object betaw, int betaw_offset, Object alfae, int alfae_offset, Object betae, int betae_offset);

  /**
   * Array form of wufiGetSurfaceCoeff. It runs four offset-versus-length checks, and each offset
   * is multiplied by 8 when it passes.
   */
  public static int wufiGetSurfaceCoeff(int id, double[] alfaw, int alfaw_offset, double[] betaw, int betaw_offset, double[] alfae, int alfae_offset, double[] betae, int betae_offset) {
    if (alfaw != null && alfaw.length <= alfaw_offset) {
      throw new RuntimeException("array offset argument \"alfaw_offset\" (" + alfaw_offset + ") equals or exceeds array length (" + alfaw.length + ")");
    } else {
      if (betaw != null && betaw.length <= betaw_offset) {
        throw new RuntimeException("array offset argument \"betaw_offset\" (" + betaw_offset + ") equals or exceeds array length (" + betaw.length + ")");
      } else {
        if (alfae != null && alfae.length <= alfae_offset) {
          throw new RuntimeException("array offset argument \"alfae_offset\" (" + alfae_offset + ") equals or exceeds array length (" + alfae.length + ")");
        } else {
          if (betae != null && betae.length <= betae_offset) {
            throw new RuntimeException("array offset argument \"betae_offset\" (" + betae_offset + ") equals or exceeds array length (" + betae.length + ")");
          } else {
            // For example, betae_offset 1 becomes byte offset 8, one double into betae.
            return wufiGetSurfaceCoeff1(id, alfaw, 8 * alfaw_offset, betaw, 8 * betaw_offset, alfae, 8 * alfae_offset, betae, 8 * betae_offset);
          }
        }
      }
    }
  }

  /**
   * Buffer form of wufiGetTransport. It takes the scalars id and n and three DoubleBuffers, with
   * ft's kind as the reference for fd and fk.
   */
  public static int wufiGetTransport(int id, int n, DoubleBuffer ft, DoubleBuffer fd, DoubleBuffer fk) {
    boolean _direct = BufferFactory.isDirect(ft);
    if (fd != null && _direct != BufferFactory.isDirect(fd)) {
      throw new RuntimeException("Argument \"fd\" : Buffers passed to this method must all be either direct or indirect");
    } else {
      if (fk != null && _direct != BufferFactory.isDirect(fk)) {
        throw new RuntimeException("Argument \"fk\" : Buffers passed to this method must all be either direct or indirect");
      }
    }
    if (_direct) {
      return wufiGetTransport0(id, n, ft, BufferFactory.getDirectBufferByteOffset(ft), fd, BufferFactory.getDirectBufferByteOffset(fd), fk, BufferFactory.getDirectBufferByteOffset(fk));
    } else {
      return wufiGetTransport1(id, n, BufferFactory.getArray(ft), BufferFactory.getIndirectBufferByteOffset(ft), BufferFactory.getArray(fd), BufferFactory.getIndirectBufferByteOffset(fd), BufferFactory.getArray(fk), BufferFactory.getIndirectBufferByteOffset(fk));
    }
  }

  private static native int wufiGetTransport0(int id, int n, Object ft, int ft_offset, Object fd, int fd_offset, Object fk, int fk_offset);

  private static native int wufiGetTransport1(int id, int n, Object ft, int ft_offset, Object fd, int fd_offset, Object fk, int fk_offset);

  /**
   * Array form of wufiGetTransport. It checks ft, fd and fk offsets in that order, then scales
   * each by 8. For example, fk_offset 6 becomes 48 bytes.
   */
  public static int wufiGetTransport(int id, int n, double[] ft, int ft_offset, double[] fd, int fd_offset, double[] fk, int fk_offset) {
    if (ft != null && ft.length <= ft_offset) {
      throw new RuntimeException("array offset argument \"ft_offset\" (" + ft_offset + ") equals or exceeds array length (" + ft.length + ")");
    } else {
      if (fd != null && fd.length <= fd_offset) {
        throw new RuntimeException("array offset argument \"fd_offset\" (" + fd_offset + ") equals or exceeds array length (" + fd.length + ")");
      } else {
        if (fk != null && fk.length <= fk_offset) {
          throw new RuntimeException("array offset argument \"fk_offset\" (" + fk_offset + ") equals or exceeds array length (" + fk.length + ")");
        } else {
          return wufiGetTransport1(id, n, ft, 8 * ft_offset, fd, 8 * fd_offset, fk, 8 * fk_offset);
        }
      }
    }
  }

  /**
   * Buffer form of wufiSetGrid. It mixes a DoubleBuffer x with an IntBuffer ks and places the
   * scalar r0 between them. x's kind decides the path, and ks must match it when non-null.
   */
  public static int wufiSetGrid(int id, int nim, DoubleBuffer x, double r0, IntBuffer ks) {
    boolean _direct = BufferFactory.isDirect(x);
    // The kind check spans element types, so a direct DoubleBuffer paired with a heap IntBuffer
    // throws just as two mismatched DoubleBuffers would.
    if (ks != null && _direct != BufferFactory.isDirect(ks)) {
      throw new RuntimeException("Argument \"ks\" : Buffers passed to this method must all be either direct or indirect");
    }
    if (_direct) {
      return wufiSetGrid0(id, nim, x, BufferFactory.getDirectBufferByteOffset(x), r0, ks, BufferFactory.getDirectBufferByteOffset(ks));
    } else {
      return wufiSetGrid1(id, nim, BufferFactory.getArray(x), BufferFactory.getIndirectBufferByteOffset(x), r0, BufferFactory.getArray(ks), BufferFactory.getIndirectBufferByteOffset(ks));
    }
  }

  private static native int wufiSetGrid0(int id, int nim, Object x, int x_offset, double r0, Object ks, int ks_offset);

  private static native int wufiSetGrid1(int id, int nim, Object x, int x_offset, double r0, Object ks, int ks_offset);

  /**
   * Array form of wufiSetGrid. The two arrays have different element sizes, so their offsets are
   * scaled differently.
   */
  public static int wufiSetGrid(int id, int nim, double[] x, int x_offset, double r0, int[] ks, int ks_offset) {
    if (x != null && x.length <= x_offset) {
      throw new RuntimeException("array offset argument \"x_offset\" (" + x_offset + ") equals or exceeds array length (" + x.length + ")");
    } else {
      if (ks != null && ks.length <= ks_offset) {
        throw new RuntimeException("array offset argument \"ks_offset\" (" + ks_offset + ") equals or exceeds array length (" + ks.length + ")");
      } else {
        // x holds doubles and is scaled by 8, while ks holds ints and is scaled by 4. With both
        // indices at 3, the native receives 24 and 12.
        return wufiSetGrid1(id, nim, x, 8 * x_offset, r0, ks, 4 * ks_offset);
      }
    }
  }

  /**
   * Scalar-only native taking id, imat, three doubles and an int. It is called directly, with no
   * Java-side checks.
   */
  public static native int wufiSetMaterial(int id, int imat, double rho, double por, double cap, int nofi);

  /**
   * Buffer form of wufiSetMaterialFunction. Four scalar ints, itype, mode and n, precede the two
   * DoubleBuffers x and y, and x's kind is the one y must match.
   */
  public static int wufiSetMaterialFunction(int id, int imat, int itype, int mode, int n, DoubleBuffer x, DoubleBuffer y) {
    boolean _direct = BufferFactory.isDirect(x);
    if (y != null && _direct != BufferFactory.isDirect(y)) {
      throw new RuntimeException("Argument \"y\" : Buffers passed to this method must all be either direct or indirect");
    }
    if (_direct) {
      return wufiSetMaterialFunction0(id, imat, itype, mode, n, x, BufferFactory.getDirectBufferByteOffset(x), y, BufferFactory.getDirectBufferByteOffset(y));
    } else {
      return wufiSetMaterialFunction1(id, imat, itype, mode, n, BufferFactory.getArray(x), BufferFactory.getIndirectBufferByteOffset(x), BufferFactory.getArray(y), BufferFactory.getIndirectBufferByteOffset(y));
    }
  }

  private static native int wufiSetMaterialFunction0(int id, int imat, int itype, int mode, int n, Object x, int x_offset, Object y, int y_offset);

  private static native int wufiSetMaterialFunction1(int id, int imat, int itype, int mode, int n, Object x, int x_offset, Object y, int y_offset);

  /**
   * Array form of wufiSetMaterialFunction. Only the two offsets are compared with their array
   * lengths, and n is forwarded to the native as given.
   */
  public static int wufiSetMaterialFunction(int id, int imat, int itype, int mode, int n, double[] x, int x_offset, double[] y, int y_offset) {
    if (x != null && x.length <= x_offset) {
      throw new RuntimeException("array offset argument \"x_offset\" (" + x_offset + ") equals or exceeds array length (" + x.length + ")");
    } else {
      if (y != null && y.length <= y_offset) {
        throw new RuntimeException("array offset argument \"y_offset\" (" + y_offset + ") equals or exceeds array length (" + y.length + ")");
      } else {
        // Both arrays are double[], so x_offset 2 and y_offset 2 both reach the native as byte
        // offset 16.
        return wufiSetMaterialFunction1(id, imat, itype, mode, n, x, 8 * x_offset, y, 8 * y_offset);
      }
    }
  }

  /**
   * Scalar-only native with eleven int settings after id. The values are passed in declaration
   * order, with no Java-side checks.
   */
  public static native int wufiSetParameter(int id, int calcte, int calcfi, int calcdw, int hiac, int conv, int hiconv, int evap, int fusion, int atsc, int steps, int stage);

  /**
   * Scalar-only native taking id, isource, three ints and three doubles, forwarded unchanged.
   */
  public static native int wufiSetSource(int id, int isource, int model, int type, int bid, double xpos, double width, double value);

  /**
   * Scalar-only native with a long mixed parameter list after id: a leading double, then two
   * groups of five doubles each followed by three ints. Callers must keep this exact order, since
   * every argument is positional.
   */
  public static native int wufiSetSurfaceCondition(int id, double press, double alfaw, double sdw, double rabsw, double remisw, double rainw, int outw, int radw, int t4w, double alfae, double sde, double rabse, double remise, double raine, int oute, int rade, int t4e);

  /**
   * Buffer form of wufiSorinv, with a single DoubleBuffer fi. Its kind alone selects the direct or
   * array-backed native.
   */
  public static int wufiSorinv(int id, int imat, double w, DoubleBuffer fi) {
    boolean _direct = BufferFactory.isDirect(fi);
    if (_direct) {
      return wufiSorinv0(id, imat, w, fi, BufferFactory.getDirectBufferByteOffset(fi));
    } else {
      return wufiSorinv1(id, imat, w, BufferFactory.getArray(fi), BufferFactory.getIndirectBufferByteOffset(fi));
    }
  }

  private static native int wufiSorinv0(int id, int imat, double w, Object fi, int fi_offset);

  private static native int wufiSorinv1(int id, int imat, double w, Object fi, int fi_offset);

  /**
   * Array form of wufiSorinv. fi_offset must be below fi.length, and it is passed as 8 *
   * fi_offset. For example, index 1 becomes byte offset 8.
   */
  public static int wufiSorinv(int id, int imat, double w, double[] fi, int fi_offset) {
    if (fi != null && fi.length <= fi_offset) {
      throw new RuntimeException("array offset argument \"fi_offset\" (" + fi_offset + ") equals or exceeds array length (" + fi.length + ")");
    } else {
      return wufiSorinv1(id, imat, w, fi, 8 * fi_offset);
    }
  }

  /**
   * Buffer form of wufiSoriso. It takes a scalar fi and the DoubleBuffers w and dwdfi, and w's
   * kind is the reference for dwdfi.
   */
  public static int wufiSoriso(int id, int imat, double fi, DoubleBuffer w, DoubleBuffer dwdfi) {
    boolean _direct = BufferFactory.isDirect(w);
    if (dwdfi != null && _direct != BufferFactory.isDirect(dwdfi)) {
      throw new RuntimeException("Argument \"dwdfi\" : Buffers passed to this method must all be either direct or indirect");
    }
    if (_direct) {
      return wufiSoriso0(id, imat, fi, w, BufferFactory.getDirectBufferByteOffset(w), dwdfi, BufferFactory.getDirectBufferByteOffset(dwdfi));
    } else {
      return wufiSoriso1(id, imat, fi, BufferFactory.getArray(w), BufferFactory.getIndirectBufferByteOffset(w), BufferFactory.getArray(dwdfi), BufferFactory.getIndirectBufferByteOffset(dwdfi));
    }
  }

  private static native int wufiSoriso0(int id, int imat, double fi, Object w, int w_offset, Object dwdfi, int dwdfi_offset);

  private static native int wufiSoriso1(int id, int imat, double fi, Object w, int w_offset, Object dwdfi, int dwdfi_offset);

  /**
   * Array form of wufiSoriso. It checks w then dwdfi, and multiplies both offsets by 8 before
   * calling wufiSoriso1.
   */
  public static int wufiSoriso(int id, int imat, double fi, double[] w, int w_offset, double[] dwdfi, int dwdfi_offset) {
    if (w != null && w.length <= w_offset) {
      throw new RuntimeException("array offset argument \"w_offset\" (" + w_offset + ") equals or exceeds array length (" + w.length + ")");
    } else {
      if (dwdfi != null && dwdfi.length <= dwdfi_offset) {
        throw new RuntimeException("array offset argument \"dwdfi_offset\" (" + dwdfi_offset + ") equals or exceeds array length (" + dwdfi.length + ")");
      } else {
        return wufiSoriso1(id, imat, fi, w, 8 * w_offset, dwdfi, 8 * dwdfi_offset);
      }
    }
  }

  /**
   * Buffer form of wufiStep. Five DoubleBuffers are mixed with two IntBuffers, it and flag. All
   * seven must share te's direct or heap kind, and the scalars dt and n come before them.
   */
  public static int wufiStep(int id, double dt, int n, DoubleBuffer te, DoubleBuffer fi, DoubleBuffer w, IntBuffer it, DoubleBuffer resfi, DoubleBuffer reste, IntBuffer flag) {
    // te alone fixes the path, so a null te still decides the branch through the library's
    // isDirect result.
    boolean _direct = BufferFactory.isDirect(te);
    if (fi != null && _direct != BufferFactory.isDirect(fi)) {
      throw new RuntimeException("Argument \"fi\" : Buffers passed to this method must all be either direct or indirect");
    } else {
      if (w != null && _direct != BufferFactory.isDirect(w)) {
        throw new RuntimeException("Argument \"w\" : Buffers passed to this method must all be either direct or indirect");
      } else {
        if (it != null && _direct != BufferFactory.isDirect(it)) {
          throw new RuntimeException("Argument \"it\" : Buffers passed to this method must all be either direct or indirect");
        } else {
          if (resfi != null && _direct != BufferFactory.isDirect(resfi)) {
            throw new RuntimeException("Argument \"resfi\" : Buffers passed to this method must all be either direct or indirect");
          } else {
            if (reste != null && _direct != BufferFactory.isDirect(reste)) {
              throw new RuntimeException("Argument \"reste\" : Buffers passed to this method must all be either direct or indirect");
            } else {
              if (flag != null && _direct != BufferFactory.isDirect(flag)) {
                throw new RuntimeException("Argument \"flag\" : Buffers passed to this method must all be either direct or indirect");
              }
            }
          }
        }
      }
    }
    // In the direct path, each of the seven buffers carries its own byte offset from the library,
    // whether it holds doubles or ints.
    if (_direct) {
      return wufiStep0(id, dt, n, te, BufferFactory.getDirectBufferByteOffset(te), fi, BufferFactory.getDirectBufferByteOffset(fi), w, BufferFactory.getDirectBufferByteOffset(w), it, BufferFactory.getDirectBufferByteOffset(it), resfi, BufferFactory.getDirectBufferByteOffset(resfi), reste, BufferFactory.getDirectBufferByteOffset(reste), flag, BufferFactory.getDirectBufferByteOffset(flag));
    } else {
      // In the heap path, int arrays from it and flag and double arrays from the rest are passed
      // as plain Objects to wufiStep1.
      return wufiStep1(id, dt, n, BufferFactory.getArray(te), BufferFactory.getIndirectBufferByteOffset(te), BufferFactory.getArray(fi), BufferFactory.getIndirectBufferByteOffset(fi), BufferFactory.getArray(w), BufferFactory.getIndirectBufferByteOffset(w), BufferFactory.getArray(it), BufferFactory.getIndirectBufferByteOffset(it), BufferFactory.getArray(resfi), BufferFactory.getIndirectBufferByteOffset(resfi), BufferFactory.getArray(reste), BufferFactory.getIndirectBufferByteOffset(reste), BufferFactory.getArray(flag), BufferFactory.getIndirectBufferByteOffset(flag));
    }
  }

  /**
   * Native parameter order is id, dt, n, then seven object/offset pairs in the order te, fi, w,
   * it, resfi, reste, flag.
   */
  private static native int wufiStep0(int id, double dt, int n, Object te, int te_offset, Object fi, int fi_offset, Object w, int w_offset, Object it, int it_offset, Object resfi, int resfi_offset, Object reste, int reste_offset, Object flag, int flag_offset);

  private static native int wufiStep1(int id, double dt, int n, Object te, int te_offset, Object fi, int fi_offset, Object w, int w_offset, Object it, int it_offset, Object resfi, int resfi_offset, Object reste, int reste_offset, Object flag, int flag_offset);

  /**
   * Array form of wufiStep. It runs seven offset checks in parameter order, and int[] and double[]
   * arguments are interleaved.
   */
  public static int wufiStep(int id, double dt, int n, double[] te, int te_offset, double[] fi, int fi_offset, double[] w, int w_offset, int[] it, int it_offset, double[] resfi, int resfi_offset, double[] reste, int reste_offset, int[] flag, int flag_offset) {
    if (te != null && te.length <= te_offset) {
      throw new RuntimeException("array offset argument \"te_offset\" (" + te_offset + ") equals or exceeds array length (" + te.length + ")");
    } else {
      if (fi != null && fi.length <= fi_offset) {
        throw new RuntimeException("array offset argument \"fi_offset\" (" + fi_offset + ") equals or exceeds array length (" + fi.length + ")");
      } else {
        if (w != null && w.length <= w_offset) {
          throw new RuntimeException("array offset argument \"w_offset\" (" + w_offset + ") equals or exceeds array length (" + w.length + ")");
        } else {
          if (it != null && it.length <= it_offset) {
            throw new RuntimeException("array offset argument \"it_offset\" (" + it_offset + ") equals or exceeds array length (" + it.length + ")");
          } else {
            if (resfi != null && resfi.length <= resfi_offset) {
              throw new RuntimeException("array offset argument \"resfi_offset\" (" + resfi_offset + ") equals or exceeds array length (" + resfi.length + ")");
            } else {
              if (reste != null && reste.length <= reste_offset) {
                throw new RuntimeException("array offset argument \"reste_offset\" (" + reste_offset + ") equals or exceeds array length (" + reste.length + ")");
              } else {
                if (flag != null && flag.length <= flag_offset) {
                  throw new RuntimeException("array offset argument \"flag_offset\" (" + flag_offset + ") equals or exceeds array length (" + flag.length + ")");
                } else {
                  // Offsets for the int arrays it and flag are scaled by 4, and offsets for the
                  // double arrays by 8. With every index at 2, it and flag reach the native as 8
                  // while te, fi, w, resfi and reste reach it as 16.
                  return wufiStep1(id, dt, n, te, 8 * te_offset, fi, 8 * fi_offset, w, 8 * w_offset, it, 4 * it_offset, resfi, 8 * resfi_offset, reste, 8 * reste_offset, flag, 4 * flag_offset);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Scalar-only native with fifteen doubles after id, forwarded by position with no Java-side
   * checks.
   */
  public static native int wufiTransBound(int id, double alfaw, double sdw, double tew, double fiw, double radsw, double radlw, double rainw, double alfae, double sde, double tee, double fie, double radse, double radle, double raine, double press);

  /**
   * Scalar-only native that takes id, isource and a double value and returns the native int
   * result.
   */
  public static native int wufiUpdateSource(int id, int isource, double value);

  /**
   * FSOR through FENT are consecutive int codes 1 to 7, so no two share a value. Nothing in this
   * class reads them.
   */
  public static final int FSOR = 1;

  public static final int FFKS = 2;

  public static final int FFKR = 3;

  public static final int FLAW = 4;

  public static final int FLAT = 5;

  public static final int FMU = 6;

  public static final int FENT = 7;

  /**
   * Int constant with value 0. Nothing in this class reads it.
   */
  public static final int INTMODE = 0;
}
