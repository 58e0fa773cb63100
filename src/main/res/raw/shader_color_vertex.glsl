// Colour shader: each vertex keeps its own colour.
uniform mat4 u_mvpMatrix;
attribute vec4 a_position;
attribute vec4 a_color;
varying vec4 v_color;

void main() {
	v_color = a_color;
	gl_Position = u_mvpMatrix * a_position;
}
