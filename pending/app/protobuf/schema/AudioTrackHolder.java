/*
 * Adapts a lite message's unknown-field set, an e0_2 held in its unknownFields, to the schema
 * operations: reading and replacing it, sizing it, merging two sets and writing them. Entries are
 * parallel arrays, with tags in b and values in c, and the live count is in a. Tags use the
 * protobuf layout of field number shifted left three bits, so the size and write paths shift right
 * by three.
 */
package app.protobuf.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.e0_2;
import com.google.protobuf.g0_2;

import java.util.Arrays;
import java.util.Objects;

/**
 * Schema for the unknown fields of lite messages: reads, merges, sizes and writes them.
 */
public class AudioTrackHolder extends com.google.protobuf.d0_2 {
   @Override
   public Object a(Object message) {
      return ((com.google.protobuf.i_2)message).unknownFields;
   }

   @Override
   public int b(Object fields) {
      return ((e0_2)fields).a();
   }

   // Size of the fields written as message-set items; the result is cached in the field set.
   @Override
   public int c(Object object) {
      e0_2 fields = (e0_2)object;
      int cached = fields.d;
      int size = cached;
      // -1 marks the size as not yet computed; any other value, including 0 for an empty set, is
      // returned unchanged.
      if (cached == -1) {
         size = 0;

         for(int index = 0; index < fields.a; ++index) {
            // Every value must be a MessageBytes or the cast throws; each entry adds twice C0(1),
            // D0 for field 2 with its field number, and h0 for field 3 with its value.
            size += CodedOutputStream.C0(1) * 2 + CodedOutputStream.D0(2, fields.b[index] >>> 3) + CodedOutputStream.h0(3, (MessageBytes)fields.c[index]);
         }

         fields.d = size;
      }

      return size;
   }

   @Override
   public void d(Object message) {
      ((com.google.protobuf.i_2)message).unknownFields.e = false;
   }

   @Override
   public Object e(Object first, Object second) {
      e0_2 base = (e0_2)first;
      e0_2 other = (e0_2)second;
      first = base;
      // Merging with e0_2.f returns the first set itself, uncopied.
      if (!other.equals(e0_2.f)) {
         int baseCount = base.a;
         int otherCount = other.a;
         int total = baseCount + otherCount;
         // Example: 2 base entries and 3 other entries give total 5; base entries stay at indices
         // 0-1 and the other set's go to 2-4 in both arrays.
         int[] tags = Arrays.copyOf(base.b, total);
         System.arraycopy(other.b, 0, tags, baseCount, otherCount);
         Object[] objects = Arrays.copyOf(base.c, total);
         System.arraycopy(other.c, 0, objects, base.a, other.a);
         // The result is a new object, so neither input set is changed.
         first = new e0_2(total, tags, objects, true);
      }

      return first;
   }

   @Override
   public void f(Object message, Object fields) {
      ((com.google.protobuf.i_2)message).unknownFields = (e0_2)fields;
   }

   @Override
   public void g(Object object, g0_2 writer) throws CodedOutputStream.OutOfSpaceException {
      e0_2 fields = (e0_2)object;
      Objects.requireNonNull(fields);
      Objects.requireNonNull(writer);

      // Entries go to the writer in stored order as field number and stored value.
      for(int index = 0; index < fields.a; ++index) {
         ((com.google.protobuf.e_2)writer).e(fields.b[index] >>> 3, fields.c[index]);
      }

   }

   @Override
   public void h(Object object, g0_2 writer) throws CodedOutputStream.OutOfSpaceException {
      ((e0_2)object).c(writer);
   }
}
